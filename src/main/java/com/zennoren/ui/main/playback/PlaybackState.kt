package com.zennoren.ui.main.playback

/**
 * State of one playback request as tracked by app.playback3.PlaybackManager.
 */
enum class PlaybackState {
    PLAYING,
    PAUSED,
    STOPPED
}
