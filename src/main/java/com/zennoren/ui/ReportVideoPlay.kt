/*
 * Sends an embedded-video play event for a Brightcove video only while isAdRequested is true, with
 * the position from baseVideoView in whole seconds.
 */
package com.zennoren.ui

import com.zennoren.analytics.domain.VideoPlayEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.VideoMedia

private fun PlayVideoActivity.reportVideoPlay(media: VideoMedia.BrightCoveMedia) {
    if (isAdRequested) {
        // A null mediaId makes let yield null, so trackVideoEvent receives null instead of an
        // event; otherwise mediaId.toInt() is the numeric id.
        getAnalyticsManager().trackVideoEvent(media.mediaId?.let { mediaId ->
            VideoPlayEvent(
                mediaId.toInt(),
                media.title ?: "",
                media.shareUrl ?: "",
                media.publishedDate.toString(),
                media.duration,
                VideoType.EMBEDDED_VIDEO,
                media.accountId,
                baseVideoView.currentPosition / 1000,
                media.accountId
            )
        })
    }
}
