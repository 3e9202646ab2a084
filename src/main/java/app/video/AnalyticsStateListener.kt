package app.video

import com.zennoren.videoplayers.brightcove.VideoAnalyticsState

/** Told each analytics moment of a pooled player's video session (VideoPlayerPool, the player views, the hero rows). */
fun interface AnalyticsStateListener {
    fun onStateChanged(state: VideoAnalyticsState)
}
