package com.valnedor.reusablecodes.agesignal.model

import com.valnedor.reusablecodes.agesignal.network.model.PopupMessage

/**
 * Outcome of an age check: the app may open, is blocked with the channel's popup, or the check
 * failed.
 */
sealed class AgeSignalVerification {
    data object Allowed : AgeSignalVerification()
    data class Blocked(val popupMessage: PopupMessage) : AgeSignalVerification()
    data object Error : AgeSignalVerification()
}
