/*
 * Drives a login screen: validated credentials go to the authentication repository, and error
 * results come back as one-shot events. logIn runs validateInput, caps requests, sets the loading
 * flag and shows a loading indicator before calling the repository. ssoResult lets only error
 * events through, and only while that flag is set, then clears it and hides the indicator.
 * Validation problems, loading changes and the attempt limit all go out on the single
 * validationEvents stream.
 */
package com.zennoren.ui.authentication.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.zennoren.R
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.content.model.SSOResult
import com.zennoren.model.Event
import com.zennoren.model.Validation
import com.zennoren.model.ValidationStatus
import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import app.util.isOffline
import app.util.isNullOrBlankOrLessThanFour
import app.util.isValidEmail
import app.util.toLowerOrEmpty
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class LogInViewModel(private val context: Context, private val authRepository: AuthenticationRepository) : ViewModel() {

    private val _validationEvents = MutableLiveData<Event<Validation<*>>>()

    val validationEvents: LiveData<Event<Validation<*>>>
        get() = _validationEvents

    /**
     * Mirrors the repository's auth state, collected only while the LiveData has active observers.
     */
    val uiState = authRepository.authStateFlow.asLiveData()

    // Only error results of a login started from this screen are forwarded
    val ssoResult = authRepository.authEventsFlow
        .filter { ERROR_STATUSES.contains(it.status) && loading }
        .map { authEvent ->
            val status = authEvent.status
            val message = authEvent.message
            loading = false // login request loading done
            // asLiveData collects on the main dispatcher, so setting value directly here is
            // allowed.
            _validationEvents.value = Event(Validation.common(ValidationStatus.LOADING_HIDE))
            when (status) {
                MCMobileSSOAuthStatus.ErrorSignin -> {
                    var ssoMessage = context.getString(R.string.sso_login_error_try_again_reset)
                    // a deleted account is reported with the keyword 'deleted' in the message
                    if (message.toLowerOrEmpty().contains("deleted", true)) ssoMessage = "deleted"
                    // The title is always the invalid email or password text, and the description
                    // is either the retry text or the marker "deleted".
                    Event(SSOResult(MCMobileSSOAuthStatus.ErrorSignin, title = context.getString(R.string.invalid_email_or_password), description = ssoMessage))
                }
                else -> {
                    // ErrorWebView and Error, the other filtered statuses, come out as Unknown
                    // with the raw message.
                    Event(SSOResult(MCMobileSSOAuthStatus.Unknown, message))
                }
            }
        }.asLiveData()

    fun logIn(username: String, password: String) {
        if (validateInput(username, password)) {
            // Post-increment compares the old count, so counts 0 to 4 send a request; the sixth
            // valid call resets the count and emits MAX_ATTEMPTED instead.
            if (loginAttempts++ < 5) {
                // Must be set before the request so the ssoResult filter passes its error events.
                loading = true
                _validationEvents.value = Event(Validation.common(ValidationStatus.LOADING_SHOW))
                authRepository.loginWithCredentials(username, password)
            } else {
                loginAttempts = 0
                _validationEvents.value = Event(Validation.maxAttempted(ValidationStatus.MAX_ATTEMPTED))
            }
        }
    }

    /**
     * Email and password are checked independently, so both errors can be emitted in one call,
     * each replacing the LiveData value.
     */
    fun validateInput(username: String, password: String): Boolean {
        var isValid = true
        if (username.isEmpty()) {
            _validationEvents.value =
                Event(Validation.emptyEmail(context.getString(R.string.error_field_required)))
            isValid = false
        } else if (!username.isValidEmail()) {
            _validationEvents.value =
                Event(Validation.invalidEmail(context.getString(R.string.error_invalid_email)))
            isValid = false
        }
        if (password.isEmpty()) {
            _validationEvents.value =
                Event(Validation.emptyPassword(context.getString(R.string.error_field_required)))
            isValid = false
        } else if (password.isNullOrBlankOrLessThanFour) {
            _validationEvents.value =
                Event(Validation.invalidPassword(context.getString(R.string.error_invalid_password)))
            isValid = false
        }
        // The network is only checked once both fields pass.
        if (isValid && context.isOffline) {
            _validationEvents.value = Event(Validation.common(ValidationStatus.NETWORK_ERROR))
            isValid = false
        }
        return isValid
    }

    companion object {
        private val ERROR_STATUSES = listOf(MCMobileSSOAuthStatus.ErrorSignin, MCMobileSSOAuthStatus.ErrorWebView, MCMobileSSOAuthStatus.Error)
    }

    private var loginAttempts: Int = 0 // max 5 attempts
    /**
     * True from a sent request until its first matching error event.
     */
    var loading = false
}
