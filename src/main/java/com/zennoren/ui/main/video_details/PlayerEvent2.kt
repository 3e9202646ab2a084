package com.zennoren.ui.main.video_details

/**
 * Sealed class for player communication events
 */
sealed class PlayerEvent2 {
    /**
     * Event when player exits fullscreen
     * @param currentTime The current playback time
     * @param isPlaying Whether the video was playing before exiting fullscreen
     */
    data class ExitFullscreen(
        val currentTime: Int,
        val isPlaying: Boolean,
        val captionLanguage: String?,
    ) : PlayerEvent2()

    /**
     * Event when main player should pause
     * @param currentTime The current playback time
     * @param isPlaying Whether the video was playing
     */
    data class PauseMainPlayer(
        val currentTime: Int,
        val isPlaying: Boolean,
        val captionLanguage: String? = null,
    ) : PlayerEvent2()


    /**
     * Empty event (no event)
     */
    object Empty : PlayerEvent2()
}
