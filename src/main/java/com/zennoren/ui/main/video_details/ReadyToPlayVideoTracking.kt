/*
 * Sends a VideoPrepareEvent only while the fragment's isPreparePending flag is set, clearing the
 * flag first, and marks the video as prepared on every call.
 */
package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.analytics.domain.VideoPrepareEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.Article
import app.util.parseTimeToSeconds

fun VideoDetailsFragment.trackReadyToPlayVideo(article: Article, videoView: BrightcoveExoPlayerVideoView) {
    if (isPreparePending) {
        // The flag is cleared before tracking, so repeated ready callbacks send no further prepare
        // event while it stays false.
        isPreparePending = false
        // A missing or non-numeric media id becomes 0, and a missing duration is parsed from "0".
        analyticsManager.trackVideoEvent(
            VideoPrepareEvent(
                mediaId = article.heroMedia.mediaid?.toIntOrNull() ?: 0,
                title = article.title ?: "",
                videoUrl = article.heroMedia.videoUrl ?: "",
                publishedDate = article.stringPublishDate,
                duration = parseTimeToSeconds(article.heroMedia.videoDuration ?: "0"),
                type = VideoType.EMBEDDED_VIDEO,
                embededCode = article.heroMedia.brightcoveId,
                masterReferenceId = article.heroMedia.masRefKey,
                currentPosition = videoView.currentPosition.toInt().div(1000)
            )
        )
    }

    // This is set whether or not an event was sent.
    isVideoPrepared = true
}
