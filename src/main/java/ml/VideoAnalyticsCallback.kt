package ml

import com.zennoren.videoplayers.brightcove.VideoAnalyticsState

/** Hears the analytics moments BrightCoveAnalyticsHelper derives from the player's events. */
fun interface VideoAnalyticsCallback {
    fun onStateChanged(state: VideoAnalyticsState)
}
