/*
 * Validates a registration date of birth and consent choices, copies them onto SSOUser and asks
 * the repository to register that user. The UI reads loading show/hide and error statuses from
 * validation. The loading flag links a submission to its outcome: it is set just before
 * registerSsoUser, and ssoResult forwards error events only while it is true. Each forwarded event
 * clears the flag and hides the loader.
 */
package com.zennoren.ui.authentication.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.util.buildPartnerList
import com.zennoren.CnaApplication
import com.zennoren.R
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.content.model.SSOResult
import com.zennoren.content.model.SSOUser
import com.zennoren.model.Event
import com.zennoren.model.Validation
import com.zennoren.model.ValidationStatus
import com.valnedor.mobilesso.MCMobileSSOAuthStatus
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import java.util.Calendar
import java.util.regex.Matcher
import java.util.regex.Pattern

class ConsentsViewModel(
    private val repository: AuthenticationRepository
) : ViewModel() {

    private val validation: MutableLiveData<Event<Validation<*>>?> = MutableLiveData<Event<Validation<*>>?>()

    val authState = repository.authStateFlow.asLiveData()

    var loading = false

    /**
     * An event passes only when its status is in errorStatuses and a submission is pending.
     * Clearing loading lets only the first matching event per submission through.
     */
    val ssoResult: LiveData<Event<SSOResult>> = repository.authEventsFlow
        .filter { authEvent -> errorStatuses.contains(authEvent.status) && loading }
        .map { authEvent ->
            val status = authEvent.status
            val message = authEvent.message
            loading = false
            validation.value = Event(Validation.common(ValidationStatus.LOADING_HIDE))

            when (status) {
                MCMobileSSOAuthStatus.ErrorSignup -> Event(
                    SSOResult(MCMobileSSOAuthStatus.ErrorSignup, message)
                )
                // Unknown and Error are reported to the UI as ErrorSignin. ErrorSignup keeps its
                // own status.
                MCMobileSSOAuthStatus.ErrorSignin, MCMobileSSOAuthStatus.Unknown, MCMobileSSOAuthStatus.Error -> Event(
                    SSOResult(MCMobileSSOAuthStatus.ErrorSignin, message)
                )
                else -> Event(
                    SSOResult(MCMobileSSOAuthStatus.Unknown, message)
                )
            }
        }
        .asLiveData()

    fun getValidation(): LiveData<Event<Validation<*>>?> = validation

    fun submitDateOfBirth(date: Int, month: Int, year: Int, optIn: Boolean, optInPartners: Boolean, agreeTerms: Boolean) {
        if(validateInput(date, month, year, agreeTerms)) {
            val calendar = Calendar.getInstance()
            // Calendar months start at zero, so month 3 (March) becomes index 2.
            calendar.set(year, month - 1, date)
            val dateTime =  calendar.time
            SSOUser.dob = dateTime
            // The two opt-in flags are combined by buildPartnerList into the value stored on
            // SSOUser.
            SSOUser.optIn = buildPartnerList(optIn, optInPartners)

            // This is set before the repository call so that an error event raised by that call
            // gets past the ssoResult filter.
            loading = true
            validation.value = Event(Validation.common(ValidationStatus.LOADING_SHOW))

            repository.registerSsoUser(SSOUser)
        } else {
            validation.value = Event(Validation.common(ValidationStatus.LOADING_HIDE))
        }
    }

    fun validateInput(date: Int, month: Int, year: Int, agreeTerms: Boolean): Boolean {

        // An unchecked agreement posts its status but does not stop the checks. A later failure
        // replaces this value. Even if every date check passes, the final return of agreeTerms
        // still gives false.
        if (!agreeTerms) {
            //verify user has agreed to term and condition
            validation.value = Event(Validation.common(ValidationStatus.NOT_AGREE_TERM_CONDITION))
        }

        // On a metered network the input is rejected before the date is checked.
        if (CnaApplication.isNetworkMetered) {
            validation.value = Event(Validation.common(ValidationStatus.NETWORK_ERROR))
            return false
        }

        //validate date field
        if (date == 0 || month == 0 || year == 0) {
            validation.value = Event(Validation.common(ValidationStatus.INVALID_DOB,
                CnaApplication.getString(R.string.error_field_required))
            )
            return false
        }

        // validate date field input
        val pattern: Pattern = Pattern.compile("(0?[1-9]|[12][0-9]|3[01])/(0?[1-9]|1[012])/((19|20)\\d\\d)")
        // The fields are joined without padding, for example 5/3/1990. The pattern allows days 1
        // to 31, months 1 to 12 and years 1900 to 2099, so 32/1/1990 and 1/1/1899 fail.
        val matcher: Matcher = pattern.matcher("$date/$month/$year")
        if (!matcher.matches()) {
            validation.value = Event(Validation.common(ValidationStatus.INVALID_DOB,
                CnaApplication.getString(R.string.error_dob_invalid))
            )
            return false
        }

        //validate month field
        if (month == 2) {
            // A leap year is judged only by year % 4. So 29/2/2000 passes, and 29/2/2001 fails at
            // the next branch.
            if (date > 29 && year % 4 == 0) {
                validation.value = Event(Validation.common(ValidationStatus.INVALID_DOB,
                    CnaApplication.getString(R.string.error_dob_invalid))
                )
                return false
            } else if (date > 28 && year % 4 != 0) {
                validation.value = Event(Validation.common(ValidationStatus.INVALID_DOB,
                    CnaApplication.getString(R.string.error_dob_invalid))
                )
                return false
            }
        } else if (month == 4 || month == 6 || month == 9 || month == 11) {
            // April, June, September and November allow at most 30 days.
            if (date > 30) {
                validation.value = Event(Validation.common(ValidationStatus.INVALID_DOB,
                    CnaApplication.getString(R.string.error_dob_invalid))
                )
                return false
            }
        }

        val mYear = Calendar.getInstance().get(Calendar.YEAR)
        val mDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        val mMonth = Calendar.getInstance().get(Calendar.MONTH)
        // This is a rough age from calendar years alone, for example 2024 - 1990 = 34. The exact
        // check follows.
        val age = mYear - year

        //validate years
        if (age !in 5..85) {
            validation.value = Event(Validation.common(ValidationStatus.INVALID_DOB,
                CnaApplication.getString(R.string.error_dob_age_invalid))
            )
            return false
        }

        //if difference between given date and current date is less then 5 years
        //if difference between given date and current date is more then 85 years

        //if date is greater than current date
        // Set the user's date of birth
        val dobCal = Calendar.getInstance()
        dobCal.set(year, month - 1, date)

        // Fifth year validation
        val fifthYear = Calendar.getInstance()
        fifthYear.set(mYear - 5, mMonth, mDay)

        // Eighty fifth year validation
        val eightyFifthYear = Calendar.getInstance()
        eightyFifthYear.set(mYear - 85, mMonth, mDay)

        // The birth date must fall strictly between today's day and month 85 years ago and today's
        // day and month 5 years ago. A birthday one day after today's date five years back is
        // still rejected. Both bounds keep the current time of day, because set only changes the
        // date fields.
        if (dobCal == Calendar.getInstance() || dobCal.after(Calendar.getInstance()) ||
            dobCal.timeInMillis >= fifthYear.timeInMillis ||
            dobCal.timeInMillis <= eightyFifthYear.timeInMillis) {
            validation.value = Event(Validation.common(ValidationStatus.INVALID_DOB,
                CnaApplication.getString(R.string.error_dob_age_invalid)))
            return false
        }

        // Reaching this point means the date is valid, so the result depends only on the
        // agreement.
        return agreeTerms
    }

    companion object {
        /**
         * These are the only statuses that ssoResult forwards.
         */
        private val errorStatuses = listOf(
            MCMobileSSOAuthStatus.ErrorSignup,
            MCMobileSSOAuthStatus.ErrorSignin,
            MCMobileSSOAuthStatus.Unknown,
            MCMobileSSOAuthStatus.Error,
        )
    }
}
