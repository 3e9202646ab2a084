package sg.valnedor.domain.model.events

import sg.valnedor.domain.adobe.MediaType

/**
 * A playback event sent to the shared analytics trackers. Only [type] is required; the other
 * fields are absent unless the event carries them.
 */
interface MediaEvent {
    val type: Type
    val mediaId: String? get() = null
    val mediaTitle: String? get() = null
    val mediaUrl: String? get() = null
    val currentPosition: Double? get() = null
    val path: String get() = ""
    val mediaType: MediaType? get() = null
    val videoType: VideoType? get() = null
    val site: String? get() = null
    val playerName: String? get() = null
    val customData: Map<String, String>? get() = null

    /** The media length as text (seconds or clock form) when the event knows it. */
    fun mediaDuration(): String? = null

    /** The custom key/value pairs sent along with the event. */
    fun keyValuePairs(): Map<String, String>? = customData

    enum class Type {
        SESSION_START, PLAY, PAUSE, PROGRESS, SEEK_START, SEEK_COMPLETE, SESSION_END, COMPLETE, MEDIA_STOP, MEDIA_CLOSE
    }

    enum class VideoType { VOD, LIVE_STREAM, LIVE_STREAM_RECURRING }
}
