package app.video

import com.zennoren.videoplayers.VideoType

/**
 * One playable video: an inline embed (id, url and size from the article body) or a player item
 * keyed by contentId, which the player pool uses to share one player per video.
 */
data class Video2(
    val id: String = "",
    val videoUrl: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val contentId: String = id,
    val videoId: String = "",
    val adTagUrl: String = "",
    val accountId: String? = null,
    val policyKey: String? = null,
    val isLive: Boolean = false,
    val type: VideoType = VideoType.TYPE_YOUTUBE,
    val videoAnalyticsModel: VideoAnalyticsModel? = null,
    val useDefaultSpacing: Boolean = false
) {
    /** The Brightcove player's names for the policy key, ad tag and analytics model. */
    val player: String? get() = policyKey
    val adsUrl: String get() = adTagUrl
    val analyticsModel: VideoAnalyticsModel? get() = videoAnalyticsModel
}
