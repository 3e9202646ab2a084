package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.Article
import com.zennoren.content.model.analytics.SessionPauseEvent

internal suspend fun trackSessionPause(
    fragment: LuxuryVideoDetailsFragment,
    article: Article,
    exoPlayerView: BrightcoveExoPlayerVideoView) {

    // Built exactly like the session-complete event; only the event type differs.
    fragment.analyticsManager.trackMediaEvent(
        SessionPauseEvent(
            objectID = article.id,
            title = article.title,
            publishDate = article.stringPublishDate,
            contentType = article.ciaWidgets.mapNotNull { it.title }.joinToString(","),
            mediaId = article.heroMedia.mediaid,
            heroImageTitle = article.heroMedia.name,
            heroImagePublishDate = article.stringPublishDate,
            null,
            heroVideoTitle = article.heroMedia.name,
            heroType = "Video",
            heroImageKey = article.heroMedia.masRefKey,
            heroVideoUrl = article.heroMedia.videoUrl,
            videoTimestamp = exoPlayerView.currentPosition / 1000,
            totalDurationAnalytics = article.heroMedia.durationAnalytics,
            clickContentType = article.category,
            heroVideoPublisher = "CP",
            houseID = article.heroMedia.houseId))
}
