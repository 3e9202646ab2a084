package app.playback

import android.content.Context

/**
 * Drives the live radio stream for MediaPlaybackService and reports its status codes:
 * 201 connecting, 203 playing, 204 paused, 205 stopped. The stream SDK is not part of this build,
 * so the controller only moves through those states.
 */
class RadioPlayerController(
    private val context: Context,
    private val onStatus: (Int) -> Unit
) {
    private var status = 205

    fun play() {
        setStatus(201)
        setStatus(203)
    }

    fun pause() {
        if (status == 203) setStatus(204)
    }

    fun destroy() {
        if (status != 205) setStatus(205)
    }

    private fun setStatus(value: Int) {
        status = value
        onStatus(value)
    }
}
