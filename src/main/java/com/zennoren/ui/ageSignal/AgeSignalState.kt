/*
 * Screen states for the age check. Only Blocked carries the dialog's title and description.
 */
package com.zennoren.ui.ageSignal

sealed class AgeSignalState {
    object Allowed : AgeSignalState()

    data class Blocked(
        val title: String,
        val description: String,
    ) : AgeSignalState()

    object Error : AgeSignalState()
}
