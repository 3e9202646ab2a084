package adobe.analytics

import sg.valnedor.domain.adobe.MediaType

/**
 * What Adobe needs to open a media session: names, length in seconds, media type and the stream
 * type ("vod", "aod", "live" or "podcast").
 */
data class AdobeMediaInfo(
    val mediaName: String,
    val mediaTitle: String,
    val mediaLength: Double,
    val mediaType: MediaType,
    val mediaContentType: String,
    val mediaId: String,
)
