/*
 * Turns content models into playable video items and into analytics payloads. Story data goes
 * through toVideoMetadata into a VideoAnalyticsModel, which toVideoItem attaches to the Brightcove
 * item. The to*Event mappers turn that model into either the named-argument Video*Event types or
 * the positional Media, Session and Seek event types, converting the millisecond position to whole
 * seconds. The source checks decide playability from an account and video id pair or from an http
 * URL with a recognised delivery type.
 */
package app.video

import android.content.Context
import com.brightcove.player.model.DeliveryType
import com.zennoren.analytics.domain.VideoEndEvent
import com.zennoren.analytics.domain.VideoPlayEvent
import com.zennoren.analytics.domain.VideoPrepareEvent
import com.zennoren.analytics.domain.VideoStopEvent
import com.zennoren.analytics.domain.VideoType as AnalyticsVideoType
import com.zennoren.content.model.Story
import com.zennoren.content.model.analytics.MediaPlayEvent
import com.zennoren.content.model.analytics.MediaProgressEvent
import com.zennoren.content.model.analytics.SeekCompletedEvent
import com.zennoren.content.model.analytics.SeekStartEvent
import com.zennoren.content.model.analytics.SessionCompleteEvent
import com.zennoren.content.model.analytics.SessionEndEvent
import com.zennoren.content.model.analytics.SessionPauseEvent
import com.zennoren.content.model.analytics.SessionStartEvent
import com.zennoren.ui.main.video_details.parseDate
import com.zennoren.util.AdsModel
import com.zennoren.util.AdsUnit2
import com.zennoren.util.AdsUnit4
import com.zennoren.videoplayers.VideoType
import app.util.buildVastUrl
import app.util.getDeliveryType
import app.util.isMissingSource
import app.util.parseTimeToSeconds
import app.util.toStringOrZero

/**
 * Fixed labels: CP is always written as typeOfTheContent by toVideoMetadata, Video is the default
 * mediaType and the fallback display type, and Live is the display type for any live model.
 */
const val CP = "CP"
const val Video = "Video"
const val Live = "Live"

/**
 * Either source is enough. For example, accountId "" with videoId "x" and no url gives false,
 * while the same ids with an http URL whose delivery type is known give true.
 */
fun hasVideoSource(accountId: String?, videoId: String?, url: String? = null): Boolean {
    val hasBcManifest = !accountId.isNullOrEmpty() && !videoId.isNullOrEmpty()
    val hasFallbackUrl = url.isPlayableUrl()

    return hasBcManifest || hasFallbackUrl
}

/**
 * Unlike hasVideoSource, this ignores any URL and needs both ids to be non-empty.
 */
fun Video2.isPlayable(): Boolean {
    return !accountId.isNullOrEmpty() && videoId.isNotEmpty()
}

/**
 * A null receiver becomes an empty string and so fails. The "http" prefix check is
 * case-insensitive, so https and HTTP URLs pass it, but they still need a delivery type other than
 * DeliveryType.UNKNOWN.
 */
fun String?.isPlayableUrl(): Boolean {
    val safeUrl = (this?.trim() ?: "")

    return safeUrl.startsWith("http", ignoreCase = true) &&
            safeUrl.getDeliveryType() != DeliveryType.UNKNOWN
}

/**
 * isLive takes precedence over mediaType, so a live model stored with mediaType "Video" reports
 * "Live". A non-live model with a null mediaType falls back to "Video".
 */
fun VideoAnalyticsModel.getDisplayType(): String {
    return when {
        this.isLive -> Live
        else -> this.mediaType ?: Video
    }
}

/**
 * Both publish dates come from the same releaseDate, each parsed separately and stringified, and
 * both are null when releaseDate is null. A missing duration is replaced by "0" before parsing.
 * mediaType and typeOfTheContent are fixed, and several fields are always null.
 */
fun Story.toVideoMetadata(isWithArticle: Boolean? = true): VideoAnalyticsModel {
    return VideoAnalyticsModel(
        articleId = this.id,
        articleTitle = this.title,
        articlePublishDate = this.releaseDate?.let { parseDate(it).toString() },
        ciaKeyWords = null,
        mediaId = this.video?.mediaId,
        mediaReferenceId = this.video?.uuid,
        mediaName = this.title,
        mediaPublishDate = this.releaseDate?.let { parseDate(it).toString() },
        mediaSeriesName = null,
        mediaTitle = this.title,
        mediaType = Video,
        mediaUrl = this.video?.absoluteUrl,
        verticalSection = null,
        articleType = isWithArticle,
        mediaDuration = (this.video?.duration ?: "0").parseTimeToSeconds().toStringOrZero(),
        mediaCategory = null,
        typeOfTheContent = CP,
        houseId = null,
        isLive = this.video?.startTime.isMissingSource(
            this.video?.endTime,
            this.video?.duration
        )
    )
}

/**
 * VideoPlayerPool keys players by the resulting contentId, so two stories that yield the same
 * contentId share one player view.
 */
fun Story.toVideoItem(context: Context, correlator: String): Video2 {
    // Only an explicit true selects the embedded branch. Null or false, including a story with no
    // video, falls to the Brightcove branch.
    return if (this.video?.embededVideoStatus == true) {
        // The embedded item uses the story id as contentId. Its ad tag is built from the story URL
        // with fixed ad units. It sets no accountId, type or analytics model, so isPlayable is
        // false for it.
        Video2(
            contentId = this.id,
            videoId = video?.embededVideoId.orEmpty(),
            adTagUrl = buildVastUrl(
                adsModel = AdsModel(
                    url = this.url.orEmpty(), correlator = correlator,
                    adsUnit2 = AdsUnit2.YT_PFP.value, adsUnit4 = AdsUnit4.ARTICLE.value
                )
            )
        )
    } else {
        // contentId and videoId both come from video.videoId and are empty when the story has no
        // video. context is used only here, to build the ad URL. The analytics model uses the
        // default isWithArticle of true.
        Video2(
            contentId = video?.videoId.orEmpty(),
            adTagUrl = getAdsUrl(context, correlator).orEmpty(),
            accountId = video?.accountId,
            policyKey = video?.player,
            videoId = video?.videoId.orEmpty(),
            type = VideoType.TYPE_BRIGHTCOVE,
            videoAnalyticsModel = this.toVideoMetadata(),
            isLive = this.video?.startTime.isMissingSource(
                this.video?.endTime, this.video?.duration
            )
        )
    }
}

/**
 * A null or non-numeric mediaId or mediaDuration becomes 0. The timestamp is in milliseconds and
 * is floored to whole seconds, e.g. 61999 gives 61. mediaReferenceId fills both embededCode
 * and masterReferenceId.
 */
fun VideoAnalyticsModel.toVideoPrepareEvent(timestamp: Long): VideoPrepareEvent {
    return VideoPrepareEvent(
        mediaId = this.mediaId?.toIntOrNull() ?: 0,
        title = this.mediaTitle.orEmpty(),
        videoUrl = this.mediaUrl.orEmpty(),
        publishedDate = this.mediaPublishDate,
        duration = this.mediaDuration?.toIntOrNull() ?: 0,
        type = if (this.isLive) AnalyticsVideoType.LIVE_STREAM_RECURRING else AnalyticsVideoType.EMBEDDED_VIDEO,
        embededCode = mediaReferenceId,
        currentPosition = (timestamp / 1000).toInt(),
        masterReferenceId = mediaReferenceId
    )
}

/**
 * Uses the same field mapping as toVideoPrepareEvent, and only the event class differs. For
 * example, a mediaId of "abc" becomes 0 and a timestamp of 1500 becomes position 1.
 */
fun VideoAnalyticsModel.toVideoPlayEvent(timestamp: Long): VideoPlayEvent {
    return VideoPlayEvent(
        mediaId = this.mediaId?.toIntOrNull() ?: 0,
        title = this.mediaTitle.orEmpty(),
        videoUrl = this.mediaUrl.orEmpty(),
        publishedDate = this.mediaPublishDate,
        duration = this.mediaDuration?.toIntOrNull() ?: 0,
        type = if (this.isLive) AnalyticsVideoType.LIVE_STREAM_RECURRING else AnalyticsVideoType.EMBEDDED_VIDEO,
        embededCode = mediaReferenceId,
        currentPosition = (timestamp / 1000).toInt(),
        masterReferenceId = mediaReferenceId
    )
}

/**
 * Uses the same mapping as toVideoPrepareEvent. Live models report LIVE_STREAM_RECURRING and every
 * other model reports EMBEDDED_VIDEO.
 */
fun VideoAnalyticsModel.toVideoEndEvent(timestamp: Long): VideoEndEvent {
    return VideoEndEvent(
        mediaId = this.mediaId?.toIntOrNull() ?: 0,
        title = this.mediaTitle.orEmpty(),
        videoUrl = this.mediaUrl.orEmpty(),
        publishedDate = this.mediaPublishDate,
        duration = this.mediaDuration?.toIntOrNull() ?: 0,
        type = if (this.isLive) AnalyticsVideoType.LIVE_STREAM_RECURRING else AnalyticsVideoType.EMBEDDED_VIDEO,
        embededCode = mediaReferenceId,
        currentPosition = (timestamp / 1000).toInt(),
        masterReferenceId = mediaReferenceId
    )
}

/**
 * Uses the same mapping as toVideoPrepareEvent. mediaPublishDate passes through unchanged and may
 * be null.
 */
fun VideoAnalyticsModel.toVideoStopEvent(timestamp: Long): VideoStopEvent {
    return VideoStopEvent(
        mediaId = this.mediaId?.toIntOrNull() ?: 0,
        title = this.mediaTitle.orEmpty(),
        videoUrl = this.mediaUrl.orEmpty(),
        publishedDate = this.mediaPublishDate,
        duration = this.mediaDuration?.toIntOrNull() ?: 0,
        type = if (this.isLive) AnalyticsVideoType.LIVE_STREAM_RECURRING else AnalyticsVideoType.EMBEDDED_VIDEO,
        embededCode = mediaReferenceId,
        currentPosition = (timestamp / 1000).toInt(),
        masterReferenceId = mediaReferenceId
    )
}

/**
 * Arguments are positional and must follow the event constructor's order. The named currentPosition
 * compiles only because it sits at its own position. videoPosition is in milliseconds and is
 * floored to seconds.
 */
fun VideoAnalyticsModel.toMediaPlayEvent(videoPosition: Long): MediaPlayEvent {
    return MediaPlayEvent(
        this.articleId,
        this.articleTitle,
        this.articlePublishDate,
        this.ciaKeyWords,
        this.mediaId,
        this.mediaName,
        this.mediaPublishDate,
        this.mediaSeriesName,
        this.mediaTitle,
        this.getDisplayType(),
        this.mediaReferenceId,
        this.mediaUrl,
        currentPosition = (videoPosition / 1000).toInt(),
        this.articleType,
        null,
        this.mediaDuration,
        this.mediaCategory,
        this.typeOfTheContent,
        this.houseId
    )
}

/**
 * Takes the same 19 positional arguments in the same order as toMediaPlayEvent, with null in the
 * slot after articleType. Shifting any argument moves mediaDuration, mediaCategory and the rest
 * into the wrong slots.
 */
fun VideoAnalyticsModel.toMediaProgressEvent(videoPosition: Long): MediaProgressEvent {
    return MediaProgressEvent(
        this.articleId,
        this.articleTitle,
        this.articlePublishDate,
        this.ciaKeyWords,
        this.mediaId,
        this.mediaName,
        this.mediaPublishDate,
        this.mediaSeriesName,
        this.mediaTitle,
        this.getDisplayType(),
        this.mediaReferenceId,
        this.mediaUrl,
        currentPosition = (videoPosition / 1000).toInt(),
        this.articleType,
        null,
        this.mediaDuration,
        this.mediaCategory,
        this.typeOfTheContent,
        this.houseId
    )
}

/**
 * Unlike the other positional mappers, this passes 20 arguments, with two nulls after articleType.
 * Dropping one would shift mediaDuration into a null slot.
 */
fun VideoAnalyticsModel.toSessionStartEvent(videoPosition: Long): SessionStartEvent {
    return SessionStartEvent(
        this.articleId,
        this.articleTitle,
        this.articlePublishDate,
        this.ciaKeyWords,
        this.mediaId,
        this.mediaName,
        this.mediaPublishDate,
        this.mediaSeriesName,
        this.mediaTitle,
        this.getDisplayType(),
        this.mediaReferenceId,
        this.mediaUrl,
        currentPosition = (videoPosition / 1000).toInt(),
        this.articleType,
        null,
        null,
        this.mediaDuration,
        this.mediaCategory,
        this.typeOfTheContent,
        this.houseId
    )
}

/**
 * The type slot receives mediaType as stored rather than getDisplayType(), so it can be null and
 * is not switched to Live.
 */
fun VideoAnalyticsModel.toSessionEndEvent(videoPosition: Long): SessionEndEvent {
    return SessionEndEvent(
        this.articleId,
        this.articleTitle,
        this.articlePublishDate,
        this.ciaKeyWords,
        this.mediaId,
        this.mediaName,
        this.mediaPublishDate,
        this.mediaSeriesName,
        this.mediaTitle,
        this.mediaType,
        this.mediaReferenceId,
        this.mediaUrl,
        currentPosition = (videoPosition / 1000).toInt(),
        this.articleType,
        null,
        this.mediaDuration,
        this.mediaCategory,
        this.typeOfTheContent,
        this.houseId
    )
}

/**
 * Uses the same positional order as toMediaPlayEvent. A videoPosition of 999 becomes 0 seconds.
 */
fun VideoAnalyticsModel.toSessionCompleteEvent(videoPosition: Long): SessionCompleteEvent {
    return SessionCompleteEvent(
        this.articleId,
        this.articleTitle,
        this.articlePublishDate,
        this.ciaKeyWords,
        this.mediaId,
        this.mediaName,
        this.mediaPublishDate,
        this.mediaSeriesName,
        this.mediaTitle,
        this.getDisplayType(),
        this.mediaReferenceId,
        this.mediaUrl,
        currentPosition = (videoPosition / 1000).toInt(),
        this.articleType,
        null,
        this.mediaDuration,
        this.mediaCategory,
        this.typeOfTheContent,
        this.houseId
    )
}

/**
 * Uses the same positional order as toMediaPlayEvent, with the display type in the tenth slot.
 */
fun VideoAnalyticsModel.toSessionPauseEvent(videoPosition: Long): SessionPauseEvent {
    return SessionPauseEvent(
        this.articleId,
        this.articleTitle,
        this.articlePublishDate,
        this.ciaKeyWords,
        this.mediaId,
        this.mediaName,
        this.mediaPublishDate,
        this.mediaSeriesName,
        this.mediaTitle,
        this.getDisplayType(),
        this.mediaReferenceId,
        this.mediaUrl,
        currentPosition = (videoPosition / 1000).toInt(),
        this.articleType,
        null,
        this.mediaDuration,
        this.mediaCategory,
        this.typeOfTheContent,
        this.houseId
    )
}

/**
 * Uses the same positional order as toMediaPlayEvent. The position is floored to whole seconds, so
 * 61999 becomes 61.
 */
fun VideoAnalyticsModel.toSeekCompletedEvent(videoPosition: Long): SeekCompletedEvent {
    return SeekCompletedEvent(
        this.articleId,
        this.articleTitle,
        this.articlePublishDate,
        this.ciaKeyWords,
        this.mediaId,
        this.mediaName,
        this.mediaPublishDate,
        this.mediaSeriesName,
        this.mediaTitle,
        this.getDisplayType(),
        this.mediaReferenceId,
        this.mediaUrl,
        currentPosition = (videoPosition / 1000).toInt(),
        this.articleType,
        null,
        this.mediaDuration,
        this.mediaCategory,
        this.typeOfTheContent,
        this.houseId
    )
}

/**
 * Uses the same positional order as toMediaPlayEvent, including the single null after articleType.
 */
fun VideoAnalyticsModel.toSeekStartEvent(videoPosition: Long): SeekStartEvent {
    return SeekStartEvent(
        this.articleId,
        this.articleTitle,
        this.articlePublishDate,
        this.ciaKeyWords,
        this.mediaId,
        this.mediaName,
        this.mediaPublishDate,
        this.mediaSeriesName,
        this.mediaTitle,
        this.getDisplayType(),
        this.mediaReferenceId,
        this.mediaUrl,
        currentPosition = (videoPosition / 1000).toInt(),
        this.articleType,
        null,
        this.mediaDuration,
        this.mediaCategory,
        this.typeOfTheContent,
        this.houseId
    )
}
