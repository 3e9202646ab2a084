/*
 * Passes each collected Long duration to the activity as playback progress; toInt keeps only its
 * low 32 bits.
 */
package com.zennoren.ui

import kotlinx.coroutines.flow.FlowCollector

class DurationCollector(
    private val activity: MainActivity,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        handleDuration(value)
    }

    private suspend fun handleDuration(duration: Long) {
        activity.updatePlaybackProgress(duration.toInt())
    }
}
