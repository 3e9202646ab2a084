/*
 * When autoplay is on, marks an ad as requested and playback as stopped, then sends an
 * embedded-video prepare event for the Brightcove video.
 */
package com.zennoren.ui

import com.zennoren.analytics.domain.VideoPrepareEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.VideoMedia

private fun PlayVideoActivity.reportVideoPrepare(media: VideoMedia.BrightCoveMedia) {
    if (shouldAutoPlay) {
        // Both flags are set before tracking, even when mediaId is null and no event is built.
        adRequested = true
        playing = false
        // Unlike the play event, the position in seconds comes last, after accountId twice.
        getAnalyticsManager().trackVideoEvent(media.mediaId?.let { mediaId ->
            VideoPrepareEvent(
                mediaId.toInt(),
                media.title ?: "",
                media.shareUrl ?: "",
                media.publishedDate.toString(),
                media.duration,
                VideoType.EMBEDDED_VIDEO,
                media.accountId,
                media.accountId,
                baseVideoView.currentPosition / 1000
            )
        })
    }
}
