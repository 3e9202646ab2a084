/*
 * Forwards each speed emitted by the view model's flow to the activity, and suspends for as long
 * as it keeps collecting.
 */
package com.zennoren.ui

import kotlinx.coroutines.flow.collectLatest

suspend fun observeSpeed(model: MediaPlaybackViewModel, activity: MainActivity) {
    model.speedFlow.collectLatest { speed ->
        activity.setPlaybackSpeed(speed)
    }
}
