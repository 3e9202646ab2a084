/*
 * Sends a VideoEndEvent with the same id, title, URL, duration and position fields as the prepare
 * event. It does this on every call and checks no fragment flag.
 */
package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.analytics.domain.VideoEndEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.Article
import app.util.parseTimeToSeconds

fun VideoDetailsFragment.trackVideoEnd(article: Article, videoView: BrightcoveExoPlayerVideoView) {
    // A null media id becomes 0, and a null duration is parsed from "0". Position is truncated to
    // whole seconds.
    analyticsManager.trackVideoEvent(
        VideoEndEvent(
            mediaId = article.heroMedia.mediaid?.toInt() ?: 0,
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
