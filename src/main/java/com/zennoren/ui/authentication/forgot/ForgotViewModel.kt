/*
 * Runs a forgot-password screen: it checks an email, shows a loading state, asks the repository to
 * send a reset link, then turns the repository's auth events into one-shot results for the view.
 * Errors and loading changes go out through validationResults, and reset outcomes go out through
 * ssoResults, which init builds from authEventsFlow. The isLoading flag ties the two together.
 * requestPasswordReset must set it before the repository emits, or the reply is filtered out.
 */
package com.zennoren.ui.authentication.forgot

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.util.isValidEmail
import app.util.isOffline
import app.util.toLowerOrEmpty
import com.zennoren.R
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.content.model.SSOResult
import com.zennoren.model.Event
import com.zennoren.model.Validation
import com.zennoren.model.ValidationStatus
import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class ForgotViewModel(private val authRepository: AuthenticationRepository, private val context: Context) : ViewModel() {

    companion object {
        /**
         * Only these statuses pass the filter in init, so every other status the repository emits
         * is dropped before mapping.
         */
        private val EXPECTED_STATUSES = listOf(
            MCMobileSSOAuthStatus.ForgetPasswordEmailSent,
            MCMobileSSOAuthStatus.ForgetPasswordError,
            MCMobileSSOAuthStatus.Unknown
        )
    }

    private val ssoResults: LiveData<Event<SSOResult>>
    private val validationResults = MutableLiveData<Event<Validation<*>>>()
    /**
     * Set true when a request is sent and cleared when the first matching event is mapped, so
     * reset statuses that arrive with no pending request are ignored.
     */
    private var isLoading = false

    /**
     * Sends nothing when validation fails; validateEmail has already posted the matching error
     * event.
     */
    fun requestPasswordReset(username: String) {
        if (validateEmail(username)) {
            isLoading = true
            validationResults.value = Event(Validation.common(ValidationStatus.LOADING_SHOW))
            authRepository.sendEmailLink(username, "https://www.news-portal.example/profile/reset-password")
        }
    }

    fun getSsoResults(): LiveData<Event<SSOResult>> {
        return ssoResults
    }

    fun getValidationResults(): LiveData<Event<Validation<*>>> {
        return validationResults
    }

    /**
     * Checks run in order: empty, then format, then connectivity. Only the first failing check
     * posts an event, so an empty string posts emptyEmail and skips the offline check. Returns
     * true only when all three pass.
     */
    fun validateEmail(email: String): Boolean {
        var valid = true

        when {
            email.isEmpty() -> {
                validationResults.value =
                    Event(Validation.emptyEmail(context.getString(R.string.error_field_required)))
                valid = false
            }
            !email.isValidEmail() -> {
                validationResults.value =
                    Event(Validation.invalidEmail(context.getString(R.string.error_invalid_email)))
                valid = false
            }
        }

        // Connectivity is checked only after the email itself is valid, so offline users still see
        // format errors first.
        if (valid && context.isOffline) {
            validationResults.value = Event(Validation.common(ValidationStatus.NETWORK_ERROR))
            return false
        }

        return valid
    }

    init {
        ssoResults =
            authRepository
                .authEventsFlow
                // Only react to password-reset statuses while a reset request is pending
                .filter { (status) -> status in EXPECTED_STATUSES && isLoading }
                .map { (status, email) ->
                    isLoading = false
                    // LOADING_HIDE is posted for every event that passes the filter, before its
                    // result is emitted.
                    validationResults.value =
                        Event(Validation.common(ValidationStatus.LOADING_HIDE))

                    when (status) {
                        MCMobileSSOAuthStatus.ForgetPasswordEmailSent -> {
                            Event(SSOResult(MCMobileSSOAuthStatus.ForgetPasswordEmailSent))
                        }
                        MCMobileSSOAuthStatus.ForgetPasswordError -> {
                            var errorMessage = context.getString(R.string.email_does_not_exist)
                            // An event email equal to "deleted" in any letter case replaces the
                            // localized message with that literal word.
                            if (email.toLowerOrEmpty().equals("deleted", ignoreCase = true)) {
                                errorMessage = "deleted"
                            }
                            Event(SSOResult(MCMobileSSOAuthStatus.ForgetPasswordError, errorMessage))
                        }
                        MCMobileSSOAuthStatus.Unknown -> {
                            Event(
                                SSOResult(
                                    MCMobileSSOAuthStatus.Unknown,
                                    context.getString(R.string.sso_forgot_password_unknown_error)
                                )
                            )
                        }
                        else -> {
                            // Reached only for a status outside EXPECTED_STATUSES, which the
                            // filter excludes; it would yield Unknown with no message.
                            Event(SSOResult(MCMobileSSOAuthStatus.Unknown))
                        }
                    }
                }
                .asLiveData()
    }
}
