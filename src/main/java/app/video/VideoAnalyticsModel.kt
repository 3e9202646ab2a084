package app.video

/**
 * The media fields a player reports with its analytics events (built by Story.toVideoMetadata,
 * read by the to*Event mappers in VideoAnalytics.kt).
 */
data class VideoAnalyticsModel(
    val articleId: String? = null,
    val articleTitle: String? = null,
    val articlePublishDate: String? = null,
    val ciaKeyWords: String? = null,
    val mediaId: String? = null,
    val mediaReferenceId: String? = null,
    val mediaName: String? = null,
    val mediaPublishDate: String? = null,
    val mediaSeriesName: String? = null,
    val mediaTitle: String? = null,
    val mediaType: String? = null,
    val mediaUrl: String? = null,
    val verticalSection: String? = null,
    val articleType: Boolean? = null,
    val mediaDuration: String? = null,
    val mediaCategory: String? = null,
    val typeOfTheContent: String? = null,
    val houseId: String? = null,
    val isLive: Boolean = false,
    val isFromLandingPage: Boolean? = null,
    val uuid: String? = null
)
