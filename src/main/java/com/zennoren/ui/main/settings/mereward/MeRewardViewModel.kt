/*
 * Loads the user's rewards on demand and exposes them as LiveData. fetchMeReward reads an
 * authorization header and emits it into a trigger flow. Each emission restarts the repository
 * request through transformLatest. The shared result feeds two views: the rewards themselves and
 * the status of each request.
 */
package com.zennoren.ui.main.settings.mereward

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zennoren.account.network.response.UserMeRewards
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.account.repository.UserInfoRepository
import com.zennoren.model.Resource
import com.zennoren.model.Status
import com.zennoren.security.NativeConstant
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class MeRewardViewModel(
    private val userInfoRepository: UserInfoRepository,
    private val authenticationRepository: AuthenticationRepository
) : ViewModel() {

    /**
     * With a replay of 1, the latest emission is kept for any collector that subscribes after it.
     */
    private val fetchTrigger = MutableSharedFlow<String>(replay = 1)
    val rewardsData = MutableLiveData<UserMeRewards>()

    // Each trigger restarts the rewards request; the latest result is replayed to new collectors.
    private val rewardsState: SharedFlow<Resource<UserMeRewards>> = fetchTrigger.transformLatest {
        emitAll(
            userInfoRepository.fetchMeRewards(NativeConstant.clientId, NativeConstant.clientSecret)
        )
    }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Resources without data are dropped, so observers receive only non-null rewards.
     */
    val rewards: LiveData<UserMeRewards> = rewardsState
        .mapNotNull { it.data }.filterIsInstance<UserMeRewards>().asLiveData()

    /**
     * Maps every resource, including those without data, so status changes reach the UI even when
     * no rewards arrive.
     */
    val status: LiveData<Status> =
        rewardsState.map { it.status }.asLiveData()

    /**
     * If a request is still running when this is called again, transformLatest cancels it and
     * starts a new one.
     */
    fun fetchMeReward() {
        viewModelScope.launch {
            fetchTrigger.emit(authenticationRepository.getAuthorizationHeader())
        }
    }
}
