/*
 * Sends one media-progress analytics event for a Brightcove video playing in PlayVideoActivity,
 * built from the media's fields and the video view's current playback position.
 */
package com.zennoren.ui

import app.util.toStringOrZero
import com.zennoren.content.model.VideoMedia
import com.zennoren.content.model.analytics.MediaProgressEvent

private fun PlayVideoActivity.reportMediaProgress(media: VideoMedia.BrightCoveMedia) {
    // The position is the video view's position divided by 1000 with integer division, so 12750
    // becomes 12 and the remainder is dropped.
    getAnalyticsManager().trackMediaEvent(
        MediaProgressEvent(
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
