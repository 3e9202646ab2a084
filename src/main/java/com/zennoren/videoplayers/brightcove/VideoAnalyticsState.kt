package com.zennoren.videoplayers.brightcove

/**
 * The analytics moments of a video session that the players report (BrightCoveAnalyticsHelper maps the
 * player's events to these; the landing pages log a live-stream watch on SESSION_START).
 * [eventType] lists the Brightcove emitter event types that mean each moment; a session starts with
 * its first play.
 */
enum class VideoAnalyticsState(val eventType: List<String>) {
    SESSION_START(emptyList()),
    VIDEO_PLAY(listOf("didPlay")),
    VIDEO_PAUSE(listOf("didPause")),
    SEEK_START(listOf("seekTo")),
    SEEK_END(listOf("didSeekTo")),
    PROGRESS(listOf("progress")),
    SESSION_COMPLETE(listOf("completed")),
    SESSION_END(listOf("didStop")),
}
