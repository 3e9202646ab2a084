/*
 * Converts an age-verification result into the matching screen state, one case to one case. For
 * Blocked, the title and the description each fall back to fixed English text when the popup's
 * value is null or blank.
 */
package com.zennoren.ui.ageSignal

import com.valnedor.reusablecodes.agesignal.model.AgeSignalVerification

fun AgeSignalVerification.toState(): AgeSignalState {
    return when (this) {
        AgeSignalVerification.Allowed -> AgeSignalState.Allowed
        is AgeSignalVerification.Blocked -> {
            // For example, a popup title of "   " is blank, so it becomes "Age restriction
            // notice", while a non-blank title is passed through unchanged. The description is
            // handled the same way.
            AgeSignalState.Blocked(
                title = if (this.popupMessage.title.isNullOrBlank()) {
                    "Age restriction notice"
                } else {
                    this.popupMessage.title ?: "Age restriction notice"
                },
                description = if (this.popupMessage.description.isNullOrBlank()) {
                    "Please note that access to this app from your location is restricted to those aged 18 and above. \n\nIf this does not look right, please ask a parent or guardian to review your age and family settings in your Google account."
                } else {
                    this.popupMessage.description
                        ?: "Please note that access to this app from your location is restricted to those aged 18 and above. \n\nIf this does not look right, please ask a parent or guardian to review your age and family settings in your Google account."
                },
            )
        }
        AgeSignalVerification.Error -> AgeSignalState.Error
    }
}
