/*
 * Runs a social sign-in screen and the topic picking that follows it. signIn checks that the
 * provider is enabled and the network is up, sets signingIn, shows loading and starts the
 * repository login. ssoResult then turns matching auth events into SSOResult values, clears the
 * flag and hides loading. Chosen topics are pushed into userInfoFlow, and subscriptionUpdate turns
 * each push into a loading state followed by the repository's update result. UI feedback goes out
 * through validationEvents, each value wrapped in Event.
 */
package com.zennoren.ui.authentication.defaultsignin

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.util.buildPartnerList
import app.util.parseAccountStatus
import com.zennoren.CnaApplication
import com.zennoren.R
import com.zennoren.account.network.response.UserInfoResponse
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.account.repository.UserInfoRepository
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.model.SSOResult
import com.zennoren.content.model.Topic
import com.zennoren.content.repository.MixPanelRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.content.repository.TrendingTopicsRepository
import com.zennoren.model.Event
import com.zennoren.model.Resource
import com.zennoren.model.Validation
import com.zennoren.model.ValidationStatus
import com.zennoren.onboarding.repository.OnboardingRepository
import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import com.valnedor.mobilesso.SSOSocialMediaProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DefaultSignInViewModel(
    private val authRepository: AuthenticationRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    private val onBoardingRepository: OnboardingRepository,
    private val userInfoRepo: UserInfoRepository,
    private val trendingTopicsRepo: TrendingTopicsRepository,
    private val mixPanelRepository: MixPanelRepository
) : ViewModel() {

    /**
     * Set by signIn and cleared by the first handled auth event, so ssoResult only reacts to
     * events that follow a sign-in started here.
     */
    private var signingIn = false
    val authState = authRepository.authStateFlow.asLiveData()
    /**
     * Only statuses listed in handledStatuses pass the filter, and only while signingIn is true;
     * any other event is dropped and leaves loading shown.
     */
    val ssoResult = authRepository.authEventsFlow
        .filter { handledStatuses.contains(it.status) && signingIn }
        .map { authEvent ->
            val status = authEvent.status
            val message = authEvent.message
            // The default for statuses the when below does not list. For example, ErrorWebView
            // with message "x" stays SSOResult(Unknown, "x").
            var event = SSOResult(MCMobileSSOAuthStatus.Unknown, message)
            // Clearing the flag here means repeated or late events are ignored until the next
            // signIn.
            signingIn = false
            // Hides the loading indicator that signIn showed with LOADING_SHOW.
            _validationEvents.value = Event(Validation.common(ValidationStatus.LOADING_HIDE))
            // The account status parsed from the message wins over the SSO status. A message whose
            // status reads "deleted", in any case, always yields Error with "deleted", whatever
            // the status was.
            if (message.parseAccountStatus(true)
                    .equals("deleted", ignoreCase = true)
            ) {
                event = SSOResult(MCMobileSSOAuthStatus.Error, "deleted")
            } else
                event = when (status) {
                    // Failures and cancellation from every provider collapse into one ErrorApple
                    // result with the same unsuccessful-sign-in text, so observers see a single
                    // status for all of them.
                    MCMobileSSOAuthStatus.ErrorFacebookTokenExpired,
                    MCMobileSSOAuthStatus.FaceBookLoginCancelled,
                    MCMobileSSOAuthStatus.ErrorFacebook,
                    MCMobileSSOAuthStatus.ErrorGoogle,
                    MCMobileSSOAuthStatus.ErrorApple -> SSOResult(
                        MCMobileSSOAuthStatus.ErrorApple,
                        CnaApplication.getString(R.string.sso_signin_unsuccessful)
                    )

                    MCMobileSSOAuthStatus.ConnectUserExists -> SSOResult(MCMobileSSOAuthStatus.ConnectUserExists)

                    MCMobileSSOAuthStatus.ConnectUserNotExists -> SSOResult(MCMobileSSOAuthStatus.ConnectUserNotExists)

                    // Keeps its own status but shows the same server-error title and retry text as
                    // the generic errors below.
                    MCMobileSSOAuthStatus.ErrorFacebookNoEmailPermissions -> SSOResult(
                        MCMobileSSOAuthStatus.ErrorFacebookNoEmailPermissions,
                        CnaApplication.getString(R.string.sso_experience_server_error),
                        CnaApplication.getString(R.string.sso_please_try_again_later)
                    )

                    // Generic failures are normalised to Error with the server-error title and
                    // retry text.
                    MCMobileSSOAuthStatus.Unknown,
                    MCMobileSSOAuthStatus.ErrorSignin,
                    MCMobileSSOAuthStatus.Error -> SSOResult(
                        MCMobileSSOAuthStatus.Error,
                        CnaApplication.getString(R.string.sso_experience_server_error),
                        CnaApplication.getString(R.string.sso_please_try_again_later)
                    )

                    else -> event
                }
            Event(event)
        }
        .asLiveData()
    /**
     * This flow has no replay and no buffer, so payloads emitted while subscriptionUpdate has no
     * active collector are not delivered.
     */
    private val userInfoFlow = MutableSharedFlow<UserInfoResponse>()
    /**
     * flatMapLatest cancels an update still in progress when a newer payload arrives, so only the
     * latest selection's result is emitted after its loading state.
     */
    val subscriptionUpdate = userInfoFlow.flatMapLatest { payload ->
        flow<Resource<Boolean>> {
            emit(Resource.loading(null))
            emit(userInfoRepo.updateUserInfo(payload))
        }
    }.asLiveData()
    private val _validationEvents = MutableLiveData<Event<Validation<*>>>()
    val validationEvents: LiveData<Event<Validation<*>>>
        get() = _validationEvents
    val selectedTopics = trendingTopicsRepo.getSelectedTopics().asLiveData()

    fun getAnalyticsIds() = mixPanelRepository.getMixPanelIds()

    /**
     * Shows one of three outcomes: a service-unavailable message for a disabled provider, a
     * network error when offline, or loading plus a login attempt.
     */
    fun signIn(activity: Activity, ssoSocialMediaProvider: SSOSocialMediaProvider) {
        if (isProviderEnabled(ssoSocialMediaProvider)) {
            if (CnaApplication.isNetworkConnected) {
                // The flag is set before the login call, so auth events produced by this login are
                // not filtered out.
                signingIn = true
                _validationEvents.value = Event(Validation.common(ValidationStatus.LOADING_SHOW))
                authRepository.loginWithSocialMedia(activity, ssoSocialMediaProvider)
            } else
                _validationEvents.value = Event(Validation.common(ValidationStatus.NETWORK_ERROR))
        } else {
            // Provider is disabled in the SDK config, so show a service-unavailable error.
            _validationEvents.value = Event(
                Validation.common(
                    ValidationStatus.OTHER, Pair(
                        R.string.service_unavailable,
                        R.string.please_try_again_later
                    )
                )
            )
        }
    }

    /**
     * FACEBOOK, GOOGLE and APPLE follow the SDK config. Any other provider counts as enabled.
     */
    fun isProviderEnabled(ssoSocialMediaProvider: SSOSocialMediaProvider): Boolean {
        return when (ssoSocialMediaProvider) {
            SSOSocialMediaProvider.FACEBOOK -> sdkConfigRepository.isSDKConfigEnabled(
                SDKConfigType.FACEBOOK
            )

            SSOSocialMediaProvider.GOOGLE -> sdkConfigRepository.isSDKConfigEnabled(
                SDKConfigType.GOOGLE
            )

            SSOSocialMediaProvider.APPLE -> sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.APPLE)

            else -> true
        }
    }

    /**
     * Only agreeTnc gates the request. privacyAccepted and tncAccepted only shape the partner list
     * sent to the repository.
     */
    fun signInWithTerms(privacyAccepted: Boolean, tncAccepted: Boolean, agreeTnc: Boolean) {
        if (agreeTnc) {
            _validationEvents.value = Event(Validation.common(ValidationStatus.LOADING_SHOW))
            val partnerPreference = buildPartnerList(privacyAccepted, (tncAccepted))
            authRepository.updatePartnerList(partnerPreference)
        } else {
            _validationEvents.value = Event(Validation.common(ValidationStatus.NOT_AGREE_TERM_CONDITION))
        }
    }

    fun signOut() {
        authRepository.resetSso()
    }

    /**
     * Emitting runs in viewModelScope, so it is cancelled if the ViewModel is cleared before the
     * payload is delivered.
     */
    fun saveSelectedTopics(selectedTopics: List<Topic>) {
        viewModelScope.launch {
            userInfoFlow.emit(
                UserInfoResponse(
                    UserInfoResponse.Cnarevamp(
                        subscriptions = UserInfoResponse.Cnarevamp.Subscriptions(
                            topics = selectedTopics.filter {
                                // Topics without a uuid are dropped. For example, three selected
                                // topics, one with a null uuid, become two subscriptions.
                                it.uuid != null
                            }.map {
                                UserInfoResponse.Cnarevamp.Subscriptions.Subscription(
                                    it.uuid, it.id, false, it.name
                                )
                            },
                        )
                    )
                )
            )
        }
    }

    fun completeOnboarding() {
        onBoardingRepository.setOnboardingCompleted()
    }

    fun setOnboardingFlag(flag: Boolean) = onBoardingRepository.setSelected(flag)

    companion object {
        // ConnectUserExists and Unknown are not in this list, so ssoResult's filter drops events
        // with those statuses.
        private val handledStatuses = listOf(
            MCMobileSSOAuthStatus.ErrorFacebook,
            MCMobileSSOAuthStatus.FaceBookLoginCancelled,
            MCMobileSSOAuthStatus.ErrorFacebookNoEmailPermissions,
            MCMobileSSOAuthStatus.ErrorFacebookTokenExpired,
            MCMobileSSOAuthStatus.ErrorGoogle,
            MCMobileSSOAuthStatus.ErrorApple,
            MCMobileSSOAuthStatus.ErrorSignin,
            MCMobileSSOAuthStatus.ErrorWebView,
            MCMobileSSOAuthStatus.Error,
            MCMobileSSOAuthStatus.ConnectUserNotExists
        )
    }

    fun isOnboardingCompleted(): Boolean = onBoardingRepository.isDoLater

    /**
     * The clear runs as a coroutine in viewModelScope, so it returns before clearing finishes.
     */
    fun clearSelectedPreferences() {
        viewModelScope.launch {
            trendingTopicsRepo.clearSelectedTopics()
        }
    }
}
