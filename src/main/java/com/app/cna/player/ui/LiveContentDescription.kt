/*
 * Adds a description to the player's info text, but only for a programme that has a description.
 */
package com.app.cna.player.ui

import com.app.cna.player.entities.Programme
import kotlinx.coroutines.delay

/**
 * * Used for adding program description to player
 * */
internal suspend fun PlayerFragment.addProgrammeDescription(liveChannel: Programme?) {
    // Suspends for 20 ms, so this can only be called from a coroutine.
    delay(20)
    liveChannel?.let { liveChannel ->
        liveChannel.desc?.let {
            // The call always passes "..." and not the programme text; whether desc is present
            // only decides if the call happens.
            addMoreDescriptionText(binding.customControl.videoPlayerInfo.txtVideoDescription, "...")
        }
    }
}
