/*
 * Keeps a profile screen's state in flows that the UI reads through read-only StateFlow or
 * LiveData views. Each action method except checkNetwork launches a coroutine in viewModelScope
 * that collects one repository flow and pushes each emission into its private flow. These cover
 * the cached user, the full profile, the me-id, an analytics page view, sign-out, data-store
 * clearing and network status. The state flows start in Loading, while the sign-out API result
 * uses a shared flow with no replay. Every call starts a new collector, so repeated calls run side
 * by side.
 */
package com.zennoren.cna.screen.profile.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.data.User
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.networktracker.NetworkStatusTracker
import com.app.cna.common.utils.Utils
import com.app.cna.network.utils.ApiResponseStatus
import com.app.cna.network.landing.dto.UserProfileResponse
import com.zennoren.cna.screen.profile.entities.SignOutResponse
import com.zennoren.cna.screen.profile.repository.UserProfileRepository
import com.app.cna.network.models.MeIdResponse
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UserProfileViewModel @Inject constructor(
    private val dispatchersProvider: DispatcherProvider,
    private val userProfileRepository: UserProfileRepository,
    private val networkStatusTracker: NetworkStatusTracker,
    application: Application,
) : AndroidViewModel(application) {

    /**
     * Starts as Loading and holds the latest value that getUserFromDataStore collects from the
     * data store.
     */
    private val _userMutableStateFlow: MutableStateFlow<ApiResponseStatus<User>> =
        MutableStateFlow(ApiResponseStatus.Loading())

    private val _adobeAnalyticDataFlow: MutableStateFlow<ApiResponseStatus<AnalyticsPageViewResponse>> =
        MutableStateFlow(ApiResponseStatus.Loading())

    private val _userDataFlow: MutableStateFlow<ApiResponseStatus<UserProfileResponse?>> =
        MutableStateFlow(ApiResponseStatus.Loading())

    /**
     * With replay 0, a collector that subscribes late misses earlier results. The one-slot buffer
     * with DROP_OLDEST means emit never suspends, and a newer result replaces one that has not
     * been taken yet.
     */
    private val _signOutApiStateFlow: MutableSharedFlow<ApiResponseStatus<SignOutResponse?>> =
        MutableSharedFlow(replay = 0, extraBufferCapacity = 1, BufferOverflow.DROP_OLDEST)
    /**
     * asLiveData collects only while the LiveData has active observers, or shortly after they
     * stop, so a result emitted with no observer is lost because there is no replay.
     */
    val signOutApiStateFlow = _signOutApiStateFlow.asLiveData()

    /**
     * User Flow
     * */
    fun getUserStateFlow(): StateFlow<ApiResponseStatus<User>> =
        _userMutableStateFlow.asStateFlow()

    /**
     * Adobe Analytic Data
     * */
    fun getAdobeAnalyticDataFlow(): StateFlow<ApiResponseStatus<AnalyticsPageViewResponse>> =
        _adobeAnalyticDataFlow.asStateFlow()

    /**
     * User Data
     * */
    fun getUserDataFlow(): StateFlow<ApiResponseStatus<UserProfileResponse?>> =
        _userDataFlow.asStateFlow()

    /**
     * SignOut Api Flow
     * */
    private val _signOutMutableStateFlow: MutableStateFlow<ApiResponseStatus<String>> =
        MutableStateFlow(ApiResponseStatus.Loading())

    /**
     * Sign out api response
     * */
    fun getSignOutStateFlow(): StateFlow<ApiResponseStatus<String>> =
        _signOutMutableStateFlow.asStateFlow()

    /**
     * Stays Checking until checkNetwork or trackNetworkStatus emits.
     */
    private val _networkStatus = MutableStateFlow<NetworkStatus>(NetworkStatus.Checking)

    /**
     * Each call wraps the flow in a new LiveData instance.
     */
    fun getNetworkStatus(): LiveData<NetworkStatus> = _networkStatus.asLiveData()

    private val _meIdDataFlow: MutableStateFlow<ApiResponseStatus<MeIdResponse?>> =
        MutableStateFlow(ApiResponseStatus.Loading())

    fun getMeIdDataFlow(): StateFlow<ApiResponseStatus<MeIdResponse?>> =
        _meIdDataFlow.asStateFlow()

    /**
     * Get User From DataStore
     * */
    fun getUserFromDataStore() {
        viewModelScope.launch {
            userProfileRepository.getUserData().collectLatest {
                // Every cached-user emission also resets the data-store clearing status to
                // Loading, so a result left by clearUserFromDataStore is overwritten whenever the
                // user data emits again.
                _signOutMutableStateFlow.value = ApiResponseStatus.Loading()
                _userMutableStateFlow.emit(it)
            }
        }
    }

    /**
     * Sign Out
     * */
    fun signOut() {
        viewModelScope.launch {
            userProfileRepository.signOut().collectLatest {
                _signOutApiStateFlow.emit(it)
            }
        }
    }

    /**
     * Clearing User From DataStore
     * */
    fun clearUserFromDataStore() {
        viewModelScope.launch {
            // This result goes to the StateFlow from getSignOutStateFlow, not to
            // signOutApiStateFlow, which carries the sign-out API response.
            userProfileRepository.clearUserFromDataStore().collectLatest {
                _signOutMutableStateFlow.emit(it)
            }
        }
    }

    fun checkNetwork() {
        viewModelScope.launch {
            // Only the offline case is reported. When the network is available the current value
            // is left as is, so an initial Checking stays Checking.
            if (!Utils.isNetworkAvailable(getApplication())) {
                _networkStatus.emit(NetworkStatus.Unavailable)
            }
        }
    }

    fun trackNetworkStatus() {
        viewModelScope.launch {
            networkStatusTracker.track().collect {
                // Any status other than Available or Unavailable is shown as Checking.
                when (it) {
                    NetworkStatus.Available -> _networkStatus.emit(NetworkStatus.Available)
                    NetworkStatus.Unavailable -> _networkStatus.emit(NetworkStatus.Unavailable)
                    else -> _networkStatus.emit(NetworkStatus.Checking)
                }
            }
        }
    }

    /**
     * get adobe page view details
     * */
    fun adobeAnalytics(adobeAnalyticPath: String, uuid: String) {
        // Runs in viewModelScope on the IO dispatcher, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(dispatchersProvider.io()) {
            // Only the path and uuid come from the caller. The other three arguments are fixed
            // strings.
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
     * get me id
     * */
    fun getMeId(token: String) {
        viewModelScope.launch {
            userProfileRepository.getMeId(
                token = token
            ).collectLatest {
                _meIdDataFlow.emit(it)
            }
        }
    }

    /**
     * get user's complete profile details
     * */
    fun getUserProfile(token: String) {
        viewModelScope.launch {
            userProfileRepository.getUserProfile(
                token = token
            ).collectLatest {
                // Plain assignment behaves like emit on a StateFlow. A value equal to the current
                // one does not notify collectors.
                _userDataFlow.value = it
            }
        }
    }

    /**
     * set user data in dataStore
     * */
    fun setUserInDataStore(user: User) {
        viewModelScope.launch {
            // The collected values are ignored, so nothing here reports whether the write
            // succeeded or failed.
            userProfileRepository.setUserData(user = user).collectLatest {}
        }
    }
}
