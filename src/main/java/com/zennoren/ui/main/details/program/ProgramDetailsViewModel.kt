/*
 * Exposes a program's follow state and the outcome of follow or unfollow actions as LiveData, both
 * built on the base class's programDetailsState flow. followStatus pairs the loaded details with
 * the auth state and, when the user is logged in, checks their subscriptions for this program.
 * follow() and unfollow() push requests into a shared flow, and followResult combines each request
 * with the current program to call the add or remove repository method. Programs with isCNA938 set
 * yield no values on either stream.
 */
package com.zennoren.ui.main.details.program

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.account.SubscriptionRequest
import app.settings2.TextSizeSettings
import auth.LoggedInState
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.account.repository.UserInfoRepository
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.repository.ProgramDetailsRepository
import com.zennoren.model.Event
import com.zennoren.model.Resource
import com.zennoren.model.Status
import com.zennoren.ui.main.details.BaseProgramDetailsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

class ProgramDetailsViewModel(
    private val programDetailsRepository: ProgramDetailsRepository,
    private val userInfoRepository: UserInfoRepository,
    authenticationRepository: AuthenticationRepository,
    textSizeRepository: TextSizeSettings,
) : BaseProgramDetailsViewModel(
    programDetailsRepository, textSizeRepository
) {

    /**
     * combine re-emits when either the details or the auth state changes, and flatMapLatest
     * cancels the previous subscription query. For example, logging out while a fetch runs cancels
     * it and emits false.
     */
    val followStatus: LiveData<Boolean> = programDetailsState
        .mapNotNull { resource -> resource.data }
        .combine(authenticationRepository.authStateFlow) { programDetails, isLoggedIn ->
            programDetails to isLoggedIn
        }
        .filterNot { (programDetails, _) -> programDetails.isCNA938 }
        .flatMapLatest { (programDetails, isLoggedIn) ->
            flow {
                // Only LoggedInState counts as logged in; any other auth value skips the
                // subscription query.
                if (isLoggedIn is LoggedInState) {
                    emitAll(
                        userInfoRepository
                            .fetchSubscriptions()
                            .mapLatest { resource ->
                                // Followed entry of this program (type 4)
                                resource.status == Status.SUCCESS && resource
                                    .data
                                    ?.any { podcastInfo ->
                                        podcastInfo.uuid == programDetails.uuid && podcastInfo.type == 4
                                    } == true
                            }
                    )
                } else {
                    emit(false)
                }
            }
        }
        .asLiveData()

    /**
     * With default settings there is no replay, so a request emitted while nothing collects
     * followResult is dropped.
     */
    private val followRequests = MutableSharedFlow<FollowRequest>()

    /**
     * Deduplicating by id stops reloads of the same program from making combine replay the last
     * request to the repository.
     */
    val followResult: LiveData<Event<Pair<FollowRequest, Boolean>>> = programDetailsState
        .mapNotNull { resource -> resource.data }
        .distinctUntilChangedBy { programDetails -> programDetails.id }
        .combine(followRequests) { programDetails, followRequest ->
            programDetails to followRequest
        }
        .filterNot { (programDetails, _) -> programDetails.isCNA938 }
        .mapNotNull { (programDetails, followRequest) ->
            val uuid = programDetails.uuid ?: return@mapNotNull null
            // Details without a uuid were dropped just above, so no request is sent for them.
            SubscriptionRequest(
                uuid = uuid,
                entityId = programDetails.id,
                name = programDetails.title
            ) to followRequest
        }
        .mapLatest { (podcastInfo, followRequest) ->
            val result = when (followRequest) {
                FollowRequest.FOLLOW -> userInfoRepository.addFollowedAudioProgram(podcastInfo)
                FollowRequest.UNFOLLOW -> userInfoRepository.removeFollowedAudioProgram(podcastInfo)
            }
            // Only result data equal to true counts as success; null or false data reports
            // failure. Each outcome is then wrapped in an Event.
            followRequest to (result.data == true)
        }
        .map(::Event)
        .asLiveData()

    fun follow() {
        // emit suspends, so it runs in viewModelScope and is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch { followRequests.emit(FollowRequest.FOLLOW) }
    }

    fun unfollow() {
        viewModelScope.launch { followRequests.emit(FollowRequest.UNFOLLOW) }
    }

    /**
     * Supplies the base class with its details source by delegating the id to the repository.
     */
    override fun loadProgramDetails(programId: String): Flow<Resource<ProgramDetails?>> {
        return programDetailsRepository.fetchProgramDetails(programId)
    }

    enum class FollowRequest {
        FOLLOW, UNFOLLOW
    }
}
