/*
 * Drives SSO sign-in for a screen. autoSignInUser raises the loading flag, shows a loading
 * indicator and asks the repository to refresh the access token in viewModelScope. The
 * repository's auth events then pass through ssoResults, which clears the flag, hides the
 * indicator and folds each SSO status into a smaller set of SSOResult events. The shared loading
 * flag ties the two together, so results only appear after autoSignInUser has been called.
 */
package com.zennoren.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.navigation4.CurrentActivityProvider
import app.util.openCustomTab
import com.zennoren.R
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.content.model.SSOResult
import com.zennoren.model.Event
import com.zennoren.model.Validation
import com.zennoren.model.ValidationStatus
import com.valnedor.mobilesso.MCMobileSSOAuthStatus.Error
import com.valnedor.mobilesso.MCMobileSSOAuthStatus.ErrorSignin
import com.valnedor.mobilesso.MCMobileSSOAuthStatus.ErrorTokenRenew
import com.valnedor.mobilesso.MCMobileSSOAuthStatus.Expired
import com.valnedor.mobilesso.MCMobileSSOAuthStatus.SuccessAutoSignin
import com.valnedor.mobilesso.MCMobileSSOAuthStatus.Unknown
import com.valnedor.mobilesso.MCMobileSSOAuthStatus.UserDoesNotExists
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AuthenticationViewModel(private val authRepository: AuthenticationRepository) : ViewModel() {

    val validationEvents = MutableLiveData<Event<Validation<*>>>()

    /**
     * The repository's auth state as LiveData, collected only while it has active observers.
     */
    val authState = authRepository.authStateFlow.asLiveData()

    /**
     * Set by autoSignInUser and cleared by the first handled event, so later events are dropped
     * until the next sign-in starts.
     */
    var loading = false

    // Only handled statuses that arrive while a sign-in is loading are turned into results
    val ssoResults =
        authRepository.authEventsFlow
            .filter { event -> handledStatuses.contains(event.status) && loading }
            .map { ssoAuthEvent ->
                ssoAuthEvent.let {
                    val status = it.status
                    val message = it.message
                    loading = false
                    // Hides the indicator that autoSignInUser showed, whatever status arrived.
                    validationEvents.value = Event(Validation.common(ValidationStatus.LOADING_HIDE))
                    when (status) {
                        // Success and the fallback branch are the only results that carry the
                        // event's message.
                        SuccessAutoSignin -> {
                            Event(SSOResult(SuccessAutoSignin, message))
                        }
                        ErrorSignin -> {
                            Event(SSOResult(ErrorSignin))
                        }
                        // An expired session is reported the same as a failed token renewal.
                        Expired, ErrorTokenRenew -> {
                            Event(SSOResult(ErrorTokenRenew))
                        }
                        // Unknown and generic errors are reported as a missing user.
                        UserDoesNotExists, Unknown, Error -> {
                            Event(SSOResult(UserDoesNotExists))
                        }
                        else -> {
                            Event(SSOResult(Unknown, message))
                        }
                    }
                }
            }.asLiveData()

    /** Signs the stored account in again once SSO is ready; its status arrives on [ssoResults]. */
    fun autoSignInUser() {
        loading = true
        validationEvents.value = Event(Validation.common(ValidationStatus.LOADING_SHOW))
        viewModelScope.launch { authRepository.refreshAccessToken() }
    }

    /** Opens the SSO account's own page, where the reader updates their personal details. */
    fun openAccountManagement() {
        // Does nothing when there is no current activity.
        CurrentActivityProvider.currentActivity()?.let { it.openCustomTab(it.getString(R.string.url_manage_account)) }
    }

    fun refreshAuthentication() {
        // Sets no loading flag, so events from this reset reach ssoResults only if a sign-in is
        // already loading.
        authRepository.resetSso()
    }

    companion object {
        /**
         * Statuses let through by the ssoResults filter; any other status is dropped.
         */
        private val handledStatuses = listOf(
            SuccessAutoSignin,
            Expired,
            ErrorSignin,
            ErrorTokenRenew,
            Error,
            Unknown,
            UserDoesNotExists
        )
    }
}
