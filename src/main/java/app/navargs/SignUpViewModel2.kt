/*
 * Validates three sign-up strings and reports through a single LiveData of one-shot Event
 * wrappers. submit runs validateFields and posts SUCCESS only when it returns true. validateFields
 * posts a separate EMPTY_* event for each blank argument, so one call can emit several events in a
 * row. Because setValue is used, both methods must run on the main thread.
 */
package app.navargs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zennoren.CnaApplication
import com.zennoren.R
import com.zennoren.model.Event
import com.zennoren.model.Validation
import com.zennoren.model.ValidationStatus

class SignUpViewModel2 : ViewModel() {
    private val _validationResult = MutableLiveData<Event<Validation<*>>>()

    val validationResult: LiveData<Event<Validation<*>>>
        get() = _validationResult

    /**
     * Checks run in a fixed order, and the later ones are not skipped. For example, first name ""
     * and gender "" post EMPTY_FIRST_NAME, then EMPTY_GENDER, and return false.
     */
    private fun validateFields(
        firstName: String,
        lastName: String,
        gender: String
    ): Boolean {
        var isValid = true

        if (firstName.isEmpty()) {
            _validationResult.setValue(
                Event(
                    Validation.common(
                        ValidationStatus.EMPTY_FIRST_NAME,
                        CnaApplication.getString(R.string.error_field_required)
                    )
                )
            )
            isValid = false
        }

        if (lastName.isEmpty()) {
            _validationResult.setValue(
                Event(
                    Validation.common(
                        ValidationStatus.EMPTY_LAST_NAME,
                        CnaApplication.getString(R.string.error_field_required)
                    )
                )
            )
            isValid = false
        }

        if (gender.isEmpty()) {
            _validationResult.setValue(
                Event(
                    Validation.common(
                        ValidationStatus.EMPTY_GENDER,
                        CnaApplication.getString(R.string.error_field_required)
                    )
                )
            )
            // This is the last check, so returning here gives the same result as setting isValid
            // to false.
            return false
        }

        return isValid
    }

    fun submit(
        username: String,
        password: String,
        confirmPassword: String
    ) {
        // The arguments bind by position to firstName, lastName and gender.
        if (validateFields(username, password, confirmPassword)) {
            _validationResult.setValue(Event(Validation.common(ValidationStatus.SUCCESS)))
        }
    }
}
