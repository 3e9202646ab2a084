/*
 * Reports a session-pause media event for an article's hero video, with every field filled the
 * same way as the session-complete event and only the event type differing.
 */
package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.Article
import com.zennoren.content.model.analytics.SessionPauseEvent

internal suspend fun trackSessionPause(
    fragment: LuxuryVideoDetailsFragment,
    article: Article,
    exoPlayerView: BrightcoveExoPlayerVideoView) {

    // Series name is always null, and media type and content type are fixed strings; the position
    // is the player's currentPosition divided by 1000 and truncated, so 4999 gives 4.
    fragment.analyticsManager.trackMediaEvent(
        SessionPauseEvent(
            articleId = article.id,
            articleTitle = article.title,
            articlePublishDate = article.stringPublishDate,
            ciaKeyWords = article.ciaWidgets.mapNotNull { it.title }.joinToString(","),
            mediaId = article.heroMedia.mediaid,
            mediaTitle = article.heroMedia.name,
            mediaPublishDate = article.stringPublishDate,
            mediaSeriesName = null,
            mediaName = article.heroMedia.name,
            mediaType = "Video",
            mediaReferenceId = article.heroMedia.masRefKey,
            mediaUrl = article.heroMedia.videoUrl,
            currentPosition = exoPlayerView.currentPosition / 1000,
            mediaDuration = article.heroMedia.durationAnalytics,
            mediaCategory = article.category,
            typeOfContent = "CP",
            houseId = article.heroMedia.houseId))
}
