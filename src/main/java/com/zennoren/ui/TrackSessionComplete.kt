/*
 * Reports the end of a video session from PlayVideoActivity using one BrightCove media item. It
 * first marks the activity as not playing, then sends three analytics events built from the same
 * media fields: a video-complete event through trackVideoEvent, a session-complete event through
 * trackMediaEvent, and a watch event with COMPLETE status through the view model from
 * provideMixPanelViewModel. Only after all three calls does it set the activity's session-ended
 * and was-playing flags.
 */
package com.zennoren.ui

import app.util.toStringOrZero
import com.zennoren.analytics.WatchPlayEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.VideoCompleteEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.VideoMedia
import com.zennoren.content.model.analytics.SessionCompleteEvent

/**
 * Called when [PlayVideoActivity] completes session
 *
 */
fun trackSessionComplete(activity: PlayVideoActivity, media: VideoMedia.BrightCoveMedia) {
    // Playback is flagged as not playing here; the session-ended and was-playing flags are only set at
    // the end, after all three events are sent.
    activity.setPlaying(false)

    // The let block runs only when media.mediaId is non-null; otherwise trackVideoEvent is passed
    // null instead of an event. The duration is used as both videoDuration and playTime, and
    // accountId fills both the video id and the media name.
    activity.analyticsManager.trackVideoEvent(
        media.mediaId?.let {
            VideoCompleteEvent(
                articleID = it.toInt(),
                articleTitle = media.title ?: "",
                articleUrl = media.shareUrl ?: "",
                articleDate = media.publishedDate.toString(),
                videoDuration = media.duration,
                videoType = VideoType.EMBEDDED_VIDEO,
                videoID = media.accountId,
                mediaName = media.accountId,
                playTime = media.duration,
            )
        },
    )

    // The duration goes out twice: unchanged as videoPlayTime and as text through toStringOrZero
    // for videoDuration. The author, destination page, total watch time and recommended episode
    // are sent as null.
    activity.analyticsManager.trackMediaEvent(
        SessionCompleteEvent(
            articleId = media.id,
            articleTitle = media.title,
            articleDate = media.publishedDate?.toString(),
            articleAuthor = null,
            videoId = media.mediaId?.toString(),
            videoTitle = media.title,
            videoPostDate = media.publishedDate?.toString(),
            destinationPage = null,
            eventCategory = media.title,
            eventAction = "Video",
            eventLabel = media.accountId,
            articleUrl = media.shareUrl,
            videoPlayTime = media.duration,
            isFromLandingPage = media.isFromLandingPage,
            videoDuration = toStringOrZero(media.duration),
            totalWatchTime = null,
            deviceId = "CP",
            recommendedEpisode = null,
        ),
    )

    // A null mediaId falls back to an empty episode id here, so this event is still built when the
    // first event was not.
    activity.provideMixPanelViewModel().trackEvent(
        WatchPlayEvent(
            episodeId = media.mediaId?.toString() ?: "",
            episodeTitle = media.title,
            episodeNumber = media.episodeNumber,
            videoStatus = MixPanelKeys.VideoStatus.COMPLETE,
            followStatus = media.followStatus,
            pageName = activity.getPageName(),
        ),
    )

    activity.isSessionEnded = true
    activity.wasPlaying = false
}
