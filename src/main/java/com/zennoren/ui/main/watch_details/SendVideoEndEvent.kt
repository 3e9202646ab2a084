/*
 * Sends a video-end event through the video tracking call rather than the media one. It uses a
 * smaller, typed field set from the analytics domain model.
 */
package com.zennoren.ui.main.watch_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.analytics.domain.VideoEndEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.Article

fun LifeStyleVideoDetailsFragment.sendVideoEndEvent(
    article: Article,
    videoView: BrightcoveExoPlayerVideoView
) {
    // A missing media id becomes 0, and a missing title or URL is replaced through orEmpty.
    // Duration passes through toDurationSeconds, and playtime is the position divided by 1000.
    analyticsManager.trackVideoEvent(
        VideoEndEvent(
            id = article.heroMedia.mediaid?.toInt() ?: 0,
            videoTitle = article.title.orEmpty(),
            videoUrl = article.heroMedia.videoUrl.orEmpty(),
            videoPublishDate = article.stringPublishDate,
            videoDuration = article.heroMedia.durationAnalytics.toDurationSeconds(),
            videoType = VideoType.EMBEDDED_VIDEO,
            videoID = article.heroMedia.brightcoveId,
            mediaID = article.heroMedia.masRefKey,
            playTime = videoView.currentPosition.div(1000)
        )
    )
}
