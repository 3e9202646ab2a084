/*
 * Drives a password-reset screen by exposing three observable states: the reset request result,
 * the network status and the analytics page-view data. Each action method launches a coroutine in
 * viewModelScope, calls the repository or tracker, and writes the outcome into its
 * MutableStateFlow, so work is cancelled with the view model. The reset and analytics states are
 * exposed as read-only StateFlows, while network status is exposed as LiveData.
 */
package com.zennoren.cna.screen.forgotpassword

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import com.app.cna.common.corotineDispatchers.DispatcherProvider
import com.app.cna.common.networktracker.NetworkStatus
import com.app.cna.common.networktracker.NetworkStatusTracker
import com.app.cna.common.utils.Utils
import com.app.cna.network.utils.ApiResponseStatus
import com.zennoren.cna.screen.forgotpassword.entities.ForgotPasswordRequest
import com.zennoren.cna.screen.forgotpassword.entities.ForgotPasswordResponse
import com.zennoren.cna.screen.forgotpassword.repository.ForgotPasswordRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ForgotPasswordViewModel @Inject constructor(
    private val defaultDispatcherProvider: DispatcherProvider,
    var forgotPasswordRepository: ForgotPasswordRepository,
    private val networkStatusTracker: NetworkStatusTracker,
    application: Application
                                                 )
: AndroidViewModel(application) {

    var data: ForgotPasswordResponse? = null
    /**
     * Starts as a tagged Loading value, so a collector sees a loading state before any request is
     * made.
     */
    private val _forgotPasswordData =
        MutableStateFlow<ApiResponseStatus<ForgotPasswordResponse>>(
            ApiResponseStatus.Loading(
                "loading_init"
                                     )
                                                                   )
    /**
     * Stays Checking until getNetworkStatus or checkNetwork emits a value.
     */
    internal val _networkStatus = MutableStateFlow<NetworkStatus>(NetworkStatus.Checking)
    internal val _adobeAnalyticDataFlow =
        MutableStateFlow<ApiResponseStatus<AnalyticsPageViewResponse>>(ApiResponseStatus.Loading())


    /**
     * asStateFlow gives callers a read-only view, so only this class can emit into the state.
     */
    val forgotPasswordData
        get() = _forgotPasswordData.asStateFlow()

    /**
     * asLiveData builds a new LiveData on every access, so observers should read this once and
     * keep that instance.
     */
    val networkStatus
        get() = _networkStatus.asLiveData()

    val adobeAnalyticDataFlow
        get() = _adobeAnalyticDataFlow.asStateFlow()
    fun forgotPasswordData(userName:String) {
        viewModelScope.launch(defaultDispatcherProvider.io()) {
            // Resets the state to Loading before the call, so a repeated submission shows progress
            // again instead of the previous result.
            _forgotPasswordData.emit(ApiResponseStatus.Loading())
            val forgotPasswordRequest = ForgotPasswordRequest(
                userName,
                "YOUR_SERVICE_ID_1",
                "YOUR_SERVICE_ID_2",
                "https://www.portal.example/profile/reset-password"
            )

            // The repository's ApiResponseStatus, whether success or error, is published
            // unchanged.
            val result = forgotPasswordRepository.resetPassword(forgotPasswordRequest)
            _forgotPasswordData.emit(result)
        }
    }
    // Separate JVM name avoids a clash with the networkStatus property getter.
    @JvmName("trackNetworkStatus")
    fun getNetworkStatus() {
        viewModelScope.launch {
            // This collection runs until viewModelScope is cancelled, so each call to this method
            // adds another collector writing the same state.
            networkStatusTracker.track().collect { status ->
                when {
                    // Any status other than Available or Unavailable is published as Checking.
                    status == NetworkStatus.Available -> _networkStatus.emit(
                        NetworkStatus.Available
                                                                            )
                    status == NetworkStatus.Unavailable -> _networkStatus.emit(
                        NetworkStatus.Unavailable
                                                                              )
                    else -> _networkStatus.emit(NetworkStatus.Checking)
                }
            }
        }
    }
    fun checkNetwork() {
        viewModelScope.launch {
            val available = Utils.isNetworkAvailable(getApplication())
            // Only the unavailable case is written, so an Available value can come only from the
            // tracker.
            if (!available)
                _networkStatus.emit(NetworkStatus.Unavailable)
        }
    }

    fun adobeAnalytics(adobeAnalyticPath: String, uuid: String) {
        // Runs in viewModelScope on the io dispatcher.
        viewModelScope.launch(defaultDispatcherProvider.io()) {
            // The site, language and platform values are fixed; only the path and uuid vary.
            forgotPasswordRepository.getAdobePageViewDetailsData(
                "cna",
                adobeAnalyticPath,
                "en",
                "androidtv",
                uuid,
            ).collectLatest {
                // collectLatest drops an unfinished emit when a newer value arrives, so only the
                // newest response is kept.
                _adobeAnalyticDataFlow.emit(it)
            }
        }
    }
}
