/*
 * Backs the login screen by running use-case and repository calls in viewModelScope and
 * republishing their results for the UI to observe. The login result goes to a LiveData. Saving
 * the user, the analytics page-view lookup and the ID lookup each copy every value of a repository
 * flow into a private MutableStateFlow that is exposed read-only. Those flows start at Loading
 * until the first value arrives. Network state comes from two writers, a continuous tracker and a
 * one-shot check, both writing the same `_networkStatus`.
 */
package com.zennoren.cna.screen.login.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.data.User
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.networktracker.NetworkStatusTracker
import com.app.cna.common.utils.Utils
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.login.data.dto.UserLoginResponse
import com.zennoren.cna.screen.login.domain.entities.UserLoginRequest
import com.zennoren.cna.screen.login.domain.usecase.UserLoginUseCase
import com.zennoren.cna.screen.profile.repository.UserProfileRepository
import com.app.cna.network.models.MeIdResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val dispatchersProvider: DispatcherProvider,
    private val userLoginUseCase: UserLoginUseCase,
    private val userProfileRepository: UserProfileRepository,
    private val networkStatusTracker: NetworkStatusTracker,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Observers see Loading and then the use-case result. With postValue, if both values are
     * posted before the main thread dispatches them, only the later one reaches observers.
     */
    val userLoginResponseLiveData: MutableLiveData<ApiResponseStatus<UserLoginResponse>> =
        MutableLiveData()

    private val _userLoginMutableStateFlow = MutableStateFlow<ApiResponseStatus<String>>(ApiResponseStatus.Loading())
    val userLoginStateFlow: StateFlow<ApiResponseStatus<String>>
        get() = _userLoginMutableStateFlow.asStateFlow()

    // MutableStateFlow to hold and emit network status changes.
    private val _networkStatus = MutableStateFlow<NetworkStatus>(NetworkStatus.Checking)
    /**
     * Each read of this getter calls asLiveData() and builds a new LiveData, so an observer should
     * read it once and keep that reference.
     */
    val networkStatus: LiveData<NetworkStatus>
        get() = _networkStatus.asLiveData()


    private val _adobeAnalyticDataFlow =
        MutableStateFlow<ApiResponseStatus<AnalyticsPageViewResponse>>(ApiResponseStatus.Loading())
    val adobeAnalyticDataFlow: StateFlow<ApiResponseStatus<AnalyticsPageViewResponse>>
        get() = _adobeAnalyticDataFlow.asStateFlow()


    private val _meIdDataFlow =
        MutableStateFlow<ApiResponseStatus<MeIdResponse?>>(ApiResponseStatus.Loading())
    val meIdDataFlow: StateFlow<ApiResponseStatus<MeIdResponse?>>
        get() = _meIdDataFlow.asStateFlow()


    /**
     * Initiates a login request with the provided user credentials.
     * @param userLoginRequest The request containing user credentials.
     */
    fun userLogin(userLoginRequest: UserLoginRequest) {
        viewModelScope.launch {
            userLoginResponseLiveData.postValue(ApiResponseStatus.Loading())
            val result = userLoginUseCase.execute(userLoginRequest)
            userLoginResponseLiveData.postValue(result)
        }
    }

    /**
     * Every call starts a new collector and does not cancel earlier ones, so overlapping calls can
     * interleave their emissions into `_userLoginMutableStateFlow`.
     */
    fun setUserInDataStore(user: User) {
        viewModelScope.launch {
            userProfileRepository.setUserData(user).collectLatest {
                _userLoginMutableStateFlow.emit(it)
            }
        }
    }

    fun getNetworkStatus() {
        viewModelScope.launch {
            // This collection lasts until viewModelScope is cancelled. Calling `getNetworkStatus`
            // again adds another collector writing the same flow.
            networkStatusTracker.track().collect { status ->
                when (status) {
                    // Available and Unavailable pass through unchanged. Any other tracker status
                    // is reported as Checking.
                    NetworkStatus.Available -> _networkStatus.emit(NetworkStatus.Available)
                    NetworkStatus.Unavailable -> _networkStatus.emit(NetworkStatus.Unavailable)
                    else -> _networkStatus.emit(NetworkStatus.Checking)
                }
            }

        }
    }

    fun checkNetwork() {
        viewModelScope.launch {
            // Only the offline case is written here. When the network is up, the current value is
            // left for the tracker to update.
            if (!Utils.isNetworkAvailable(getApplication())) {
                _networkStatus.emit(NetworkStatus.Unavailable)
            }
        }
    }

    /**
     * method to get data from adobe analytics
     * pageName is used as a path to fetch the data
     */
    fun adobeAnalytics(adobeAnalyticPath: String, uuid: String) {
        // The request and its collection run on the io dispatcher in viewModelScope, so they are
        // cancelled when the ViewModel is cleared.
        viewModelScope.launch(dispatchersProvider.io()) {
            // Property, language and platform are fixed values. Only the path and the caller's
            // uuid vary between requests.
            userProfileRepository.getAdobePageViewDetailsData(
                properity = "cna",
                path = adobeAnalyticPath,
                sitelang = "en",
                platform = "androidtv",
                uuid = uuid
            ).collectLatest {
                _adobeAnalyticDataFlow.emit(it)
            }
        }
    }


    /**
     * The token is handed to the repository as given. The resulting status may carry a null
     * MeIdResponse, which the flow's type allows.
     */
    fun getMeId(token: String) {
        viewModelScope.launch {
            userProfileRepository.getMeId(token).collectLatest {
                _meIdDataFlow.emit(it)
            }
        }
    }


}
