/*
 * Reports the end of a lifestyle video viewing session as a session-end event. Its fields match
 * the play and progress events, and the playtime comes from the player position at the moment of
 * the call. It leaves the fragment's isSessionStarted flag as it is.
 */
package com.zennoren.ui.main.watch_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.Article
import com.zennoren.content.model.analytics.SessionEndEvent

fun LifeStyleVideoDetailsFragment.sendStopVideoEvent(
    article: Article,
    videoView: BrightcoveExoPlayerVideoView
) {
    // Playtime is the current position divided by 1000 and truncated, so a stop at 59999 reports
    // 59.
    analyticsManager.trackMediaEvent(
        SessionEndEvent(
            contentId = article.id,
            contentTitle = article.title,
            contentTimestamp = article.stringPublishDate,
            contentTopic = article.ciaWidgets.mapNotNull { it.title }
                .joinToString(","),
            videoId = article.heroMedia.mediaid,
            videoCaption = article.heroMedia.name,
            videoTimestamp = article.stringPublishDate,
            null,
            videoTitle = article.heroMedia.name,
            videoCategory = "Video",
            videoMasRefKey = article.heroMedia.masRefKey,
            videoUrl = article.heroMedia.videoUrl,
            videoPlaytime = videoView.currentPosition.div(1000),
            videoDuration = article.heroMedia.durationAnalytics,
            segmentCategory = article.category,
            source = "CP",
            houseId = article.heroMedia.houseId
        )
    )
}
