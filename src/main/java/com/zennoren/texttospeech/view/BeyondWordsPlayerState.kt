package com.zennoren.texttospeech.view

/**
 * Each state carries a player event name in label.
 */
enum class BeyondWordsPlayerState(val label: String) {
    PLAY("PlaybackPlaying"),
    PAUSE("PlaybackPaused"),
    PROGRESS("CurrentTimeUpdated"),
    COMPLETED("PlaybackEnded"),
    LOAD_FAILED("NoContentAvailable"),
    MEDIA_READY("MediaLoaded"),
    PLAYBACK_ERROR("PlaybackErrored "),
    DURATION_UPDATED("DurationUpdated"),
    ;
}
