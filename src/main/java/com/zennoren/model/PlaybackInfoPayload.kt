/*
 * Sealed result wrapping either playback info or an explicit empty state.
 */
package com.zennoren.model

sealed class PlaybackInfoPayload {
    data class Data(val data: MediaPlaybackInfo) : PlaybackInfoPayload()

    data object Empty : PlaybackInfoPayload()
}
