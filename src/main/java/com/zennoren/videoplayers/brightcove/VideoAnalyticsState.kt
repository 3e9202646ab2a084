package com.zennoren.videoplayers.brightcove

/**
 * The analytics moments of a video session that the players report (BrightCoveAnalyticsHelper maps the
 * player's events to these; the landing pages log a live-stream watch on SESSION_START).
 */
enum class VideoAnalyticsState {
    SESSION_START,
    VIDEO_PLAY,
    VIDEO_PAUSE,
    SEEK_START,
    SEEK_END,
    PROGRESS,
    SESSION_COMPLETE,
    SESSION_END,
}
