/*
 * Reports that a Brightcove video stopped. A stop event goes to trackVideoEvent on every call, and
 * a session-pause event follows only when isFullscreenClickedState is false. Both take videoView's
 * position divided by 1000, so 12750 becomes 12.
 */
package com.zennoren.ui

import app.util.toStringOrZero
import com.zennoren.analytics.domain.VideoStopEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.VideoMedia
import com.zennoren.content.model.analytics.SessionPauseEvent

private fun PlayVideoActivity.reportVideoStop(media: VideoMedia.BrightCoveMedia) {
    // A null mediaId sends null in place of a VideoStopEvent; the pause event below does not
    // depend on it.
    getAnalyticsManager().trackVideoEvent(media.mediaId?.let { mediaId ->
        VideoStopEvent(
            mediaId.toInt(),
            media.title ?: "",
            media.shareUrl ?: "",
            media.publishedDate.toString(),
            media.duration,
            VideoType.EMBEDDED_VIDEO,
            media.accountId,
            videoView.currentPosition / 1000,
            media.accountId
        )
    })
    // When isFullscreenClickedState is true, only the stop event above is sent.
    if (!isFullscreenClickedState) {
        // Duration goes through toStringOrZero, as in the other session events, while the stop
        // event above passes media.duration unchanged.
        getAnalyticsManager().trackMediaEvent(
            SessionPauseEvent(
                id = media.id,
                media.title,
                media.publishedDate?.toString(),
                mediaId = media.mediaId?.toString(),
                mediaTitle = media.title,
                mediaPublishDate = media.publishedDate?.toString(),
                mediaAuthor = media.title,
                mediaType = "Video",
                accountId = media.accountId,
                url = media.shareUrl,
                duration = toStringOrZero(media.duration),
                position = videoView.currentPosition / 1000,
                isFromLandingPage = media.isFromLandingPage,
                contentVertical = "CP"
            )
        )
    }
}
