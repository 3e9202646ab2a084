/*
 * Validates registration email and password input, then asks the SSO repository whether the email
 * already belongs to an account, and turns the answer into one-shot UI events. submitCredentials
 * runs validateCredentials, which posts a Validation event for each failing field. Only when every
 * check passes does it set loading, post a spinner event and call IsUserExist. The reply arrives
 * on authEventsFlow, where the loading flag lets it into ssoResult; that stream clears loading,
 * hides the spinner and maps the status to an SSOResult. The screen observes validationResult and
 * ssoResult.
 */
package com.zennoren.ui.authentication.registration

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
import app.util.isValidEmail
import app.util.isValidPassword
import app.util.parseAccountStatus
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class CredentialsViewModel(private val authRepository: AuthenticationRepository, private val context: Context) :
    ViewModel() {

    companion object {
        /**
         * These are the statuses ssoResult reacts to; the filter drops any other status on
         * authEventsFlow.
         */
        private val handledStatuses = listOf(
            MCMobileSSOAuthStatus.UserDoesNotExists,
            MCMobileSSOAuthStatus.UserExists,
            MCMobileSSOAuthStatus.Unknown,
            MCMobileSSOAuthStatus.Error,
        )
    }

    /**
     * submitCredentials sets this and the first handled SSO event clears it, so a repeated or
     * unrelated event is ignored until the next submit.
     */
    var loading = false
    val authState = authRepository.authStateFlow.asLiveData()

    // Only results of a check started by this screen are forwarded
    val ssoResult: LiveData<Event<SSOResult>> = authRepository.authEventsFlow.filter { (status) ->
        handledStatuses.contains(status) && loading
    }.map {
        val (status, message) = it
        loading = false
        // This hides the spinner shown by LOADING_SHOW in submitCredentials. The lambda reads
        // _validationResult only when an event arrives, which is after construction has finished.
        _validationResult.value = Event(Validation.common(ValidationStatus.LOADING_HIDE))
        when (status) {
            // Error and Unknown are reported as UserDoesNotExists, so the screen goes on as if the
            // email were free.
            MCMobileSSOAuthStatus.UserDoesNotExists,
            MCMobileSSOAuthStatus.Error,
            MCMobileSSOAuthStatus.Unknown,
            -> Event(SSOResult(MCMobileSSOAuthStatus.UserDoesNotExists))
            MCMobileSSOAuthStatus.UserExists -> {
                var errorMessage = context.getString(R.string.email_already_exist)
                // For a deleted account the message is the literal "deleted" instead of the
                // localized text, so the screen can tell the two cases apart.
                if (message.parseAccountStatus(true).equals("deleted", true)) {
                    errorMessage = "deleted"
                }
                Event(SSOResult(MCMobileSSOAuthStatus.UserExists, errorMessage))
            }
            else -> Event(SSOResult(MCMobileSSOAuthStatus.Unknown, message))
        }
    }.asLiveData()

    private val _validationResult = MutableLiveData<Event<Validation<*>>>()
    val validationResult: LiveData<Event<Validation<*>>>
        get() = _validationResult

    fun submitCredentials(username: String, password: String, confirmPassword: String) {
        if (validateCredentials(username, password, confirmPassword)) {
            loading = true
            _validationResult.value = Event(Validation.common(ValidationStatus.LOADING_SHOW))
            authRepository.mcMobileSSO.IsUserExist(username)
        }
    }

    private fun validateCredentials(
        email: String,
        password: String,
        confirmPassword: String,
    ): Boolean {
        // The three field groups are checked on their own, so one call can post several errors;
        // any failure makes the result false.
        var isValid = true
        when {
            email.isEmpty() -> {
                _validationResult.value = Event(Validation.emptyEmail(context.getString(R.string.error_field_required)))
                isValid = false
            }
            !email.isValidEmail() -> {
                _validationResult.value = Event(Validation.invalidEmail(context.getString(R.string.error_invalid_email)))
                isValid = false
            }
        }

        when {
            password.isEmpty() -> {
                _validationResult.value = Event(Validation.emptyPassword(context.getString(R.string.error_field_required)))
                isValid = false
            }
            !password.isValidPassword() -> {
                _validationResult.value = Event(Validation.invalidPassword(context.getString(R.string.error_password_only_digits)))
                isValid = false
            }
        }

        when {
            confirmPassword.isEmpty() -> {
                _validationResult.value = Event(Validation.emptyConfirmPassword(context.getString(R.string.error_field_required)))
                isValid = false
            }
            !confirmPassword.isValidPassword() -> {
                // A malformed confirmation is reported as a mismatch only if email and password
                // both passed and the two values differ. With a valid email and password and a
                // different malformed confirmation, the mismatch message is shown; if the password
                // also failed, the format error is shown instead.
                _validationResult.value = if (isValid && confirmPassword != password) {
                    Event(Validation.passwordNotMatch(context.getString(R.string.error_password_is_not_match)))
                } else {
                    Event(Validation.invalidConfirmPassword(context.getString(R.string.error_password_only_digits)))
                }
                isValid = false
            }
            else -> if (confirmPassword != password) {
                isValid = false
                _validationResult.value = Event(Validation.passwordNotMatch(context.getString(R.string.error_password_is_not_match)))
            }
        }
        return isValid
    }
}
