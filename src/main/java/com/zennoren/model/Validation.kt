/*
 * Pairs a ValidationStatus with an optional message. Most companion factories fix the status for
 * one email, password or confirm-password failure and return the message as nullable; maxAttempted
 * and common instead cast an argument to the status.
 */
package com.zennoren.model

data class Validation<out T>(val status: ValidationStatus, val message: T?) {

    /**
     * Builds a Validation with a null message, as maxAttempted and the one-argument common use.
     */
    constructor(
        status: ValidationStatus
    ) : this(status, null)

    companion object {
        fun <T> emptyEmail(message: T?): Validation<T?> {
            return Validation(ValidationStatus.EMPTY_EMAIL, message)
        }

        fun <T> invalidEmail(message: T?): Validation<T?> {
            return Validation(ValidationStatus.INVALID_EMAIL, message)
        }

        /*** for {@Password} ***/

        fun <T> emptyPassword(message: T?): Validation<T?> {
            return Validation(ValidationStatus.EMPTY_PASSWORD, message)
        }

        fun <T> invalidPassword(message: T?): Validation<T?> {
            return Validation(ValidationStatus.INVALID_PASSWORD, message)
        }

        /*** for {@Confirm password} ***/

        fun <T> emptyConfirmPassword(message: T?): Validation<T?> {
            return Validation(ValidationStatus.EMPTY_CONFIRM_PASSWORD, message)
        }

        fun <T> invalidConfirmPassword(message: T?): Validation<T?> {
            return Validation(ValidationStatus.INVALID_CONFIRM_PASSWORD, message)
        }

        /***
          for {@PASSWORD_CONFIRM_PASSWORD_NOT_MATCH}
         ***/

        fun <T> passwordNotMatch(message: T?): Validation<T?> {
            return Validation(ValidationStatus.PASSWORD_NOT_MATCH, message)
        }


        /*** for {@maxAttempted} ***/

        // The argument itself is used as the status
        fun <T> maxAttempted(message: T): Validation<T> {
            // Throws ClassCastException unless message is a ValidationStatus; the result's message
            // is always null.
            return Validation(message as ValidationStatus)
        }

        /*** for common validation ***/

        // The argument itself is used as the status
        fun <T> common(message: T): Validation<T> {
            return Validation(message as ValidationStatus)
        }

        // Only the status is cast, so it must be a ValidationStatus at runtime or a
        // ClassCastException is thrown; the message is stored as given, and T is inferred as the
        // common supertype of both arguments.
        fun <T> common(status: T, message: T): Validation<T> {
            return Validation(status as ValidationStatus, message)
        }

    }
}
