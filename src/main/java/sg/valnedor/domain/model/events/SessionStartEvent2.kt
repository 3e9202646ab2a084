package sg.valnedor.domain.model.events

import sg.valnedor.domain.adobe.MediaType

/**
 * Event emitted when a media session starts.
 *
 * @property mediaId Media content ID
 * @property mediaTitle The title of the media
 * @property mediaUrl The media url
 * @property currentPosition Position when session started
 * @property path Media path
 * @property mediaType Media type
 * @property site Site identifier
 * @property queryParams Query parameters
 * @property playerName Player type
 *
 * @see MediaEvent
 */
class SessionStartEvent2(
    override val mediaId: String,
    override val mediaTitle: String?,
    override val mediaUrl: String?,
    override val currentPosition: Double?,
    override val path: String,
    override val mediaType: MediaType,
    override val site: String?,
    val queryParams: Map<String, String>,
    override val playerName: String?,
    val mediaDuration: String? = null
) : MediaEvent {
    override val type: MediaEvent.Type = MediaEvent.Type.SESSION_START
    /**
     * Starts as an empty map, but being nullable it may later be set to null.
     */
    override var customData: Map<String, String>? = emptyMap()
    /**
     * Not a constructor parameter; stays null until assigned after construction.
     */
    var sessionId: String? = null
    var cmsKeywords: String? = null

    override fun mediaDuration(): String? = mediaDuration

    /**
     * Same as the primary constructor without queryParams, which become an empty map.
     */
    constructor(
        mediaId: String,
        mediaTitle: String?,
        mediaUrl: String?,
        currentPosition: Double?,
        path: String,
        mediaType: MediaType,
        site: String?,
        playerName: String?
    ) : this(
        mediaId = mediaId,
        mediaTitle = mediaTitle,
        mediaUrl = mediaUrl,
        currentPosition = currentPosition,
        path = path,
        mediaType = mediaType,
        site = site,
        queryParams = emptyMap(),
        playerName = playerName
    )
}
