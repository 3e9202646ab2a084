/*
 * Exposes the user profile and analytics page-view details to the screen as read-only state flows,
 * each starting in Loading. The two public methods collect repository flows in viewModelScope and
 * push each emitted status into the matching private flow, which observers then read.
 */
package com.zennoren.cna.screen.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.data.User
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.profile.repository.UserProfileRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MyProfileViewModel @Inject constructor(
    private val dispatchersProvider: DispatcherProvider,
    private val userProfileRepository: UserProfileRepository,
) : ViewModel() {

    /**
     * Starts in Loading, so collectors see a loading state before getUserFromDataStore is first
     * called.
     */
    private val _userMutableStateFlow: MutableStateFlow<ApiResponseStatus<User>> =
        MutableStateFlow(ApiResponseStatus.Loading())

    private val _adobeAnalyticDataFlow: MutableStateFlow<ApiResponseStatus<AnalyticsPageViewResponse>> =
        MutableStateFlow(ApiResponseStatus.Loading())

    fun getUserFromDataStore() {
        viewModelScope.launch {
            // Each call launches its own collector, so two calls mean two collectors writing to
            // this flow.
            userProfileRepository.getUserData().collectLatest {
                _userMutableStateFlow.emit(it)
            }
        }
    }

    fun adobeAnalytics(adobeAnalyticPath: String, uuid: String) {
        // This runs in viewModelScope on the IO dispatcher, so the collection stops when the
        // ViewModel is cleared.
        viewModelScope.launch(dispatchersProvider.io()) {
            // Only the path and uuid vary per call; the other three arguments are always these
            // constants.
            userProfileRepository.getAdobePageViewDetailsData(
                "cna",
                adobeAnalyticPath,
                "en",
                "androidtv",
                uuid
            ).collectLatest {
                _adobeAnalyticDataFlow.emit(it)
            }
        }
    }

    /**
     * asStateFlow hides the mutable flow, so only this ViewModel can emit user statuses.
     */
    val userStateFlow: StateFlow<ApiResponseStatus<User>>
        get() = _userMutableStateFlow.asStateFlow()

    val adobeAnalyticDataFlow: StateFlow<ApiResponseStatus<AnalyticsPageViewResponse>>
        get() = _adobeAnalyticDataFlow.asStateFlow()

}
