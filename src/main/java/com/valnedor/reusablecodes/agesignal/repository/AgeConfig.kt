/*
 * Holds an age value, upper and bypass flags, and popup messages keyed by channel. The
 * verification and consent flags default to false. popupForChannel returns the channel's message,
 * or a fixed restriction notice when the key is absent.
 */
package com.valnedor.reusablecodes.agesignal.repository

import com.valnedor.reusablecodes.agesignal.network.model.PopupMessage

data class AgeConfig(
    val age: Int,
    val isUpper: Boolean,
    val bypassAge: Boolean,
    val popupMessages: Map<String, PopupMessage>,
    val ageVerified: Boolean = false,
    val parentalConsent: Boolean = false
) {
    fun popupForChannel(channelKey: String): PopupMessage {
        // The doubled backslash makes each "\\n" a literal backslash followed by n, not a newline.
        return popupMessages[channelKey] ?: PopupMessage(
            "Age restriction notice",
            "Based on the age and location settings in your Google account, you appear to be under 18 and in a state where this app is restricted. \\n State law requires us to block access to this app for users under 18 in your location. \\n If this does not look right, please ask a parent or guardian to review your age and family settings in your Google account."
        )
    }
}
