package com.zennoren.texttospeech.view

/**
 * Each state carries a player event name in description.
 */
enum class BeyondWordsPlayerState(val description: String) {
    PLAY("PlaybackPlaying"),
    PAUSE("PlaybackPaused"),
    PROGRESS("CurrentTimeUpdated"),
    COMPLETED("PlaybackEnded"),
    LOAD_FAILED("NoContentAvailable"),
    MEDIA_READY("MediaLoaded"),
    PLAYBACK_ERROR("PlaybackErrored"),
    DURATION_UPDATED("DurationUpdated"),
    ;
}
