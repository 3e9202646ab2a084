/*
 * Sends a SessionEndEvent for the article's hero video on each call, built from the same article
 * and player fields as the start, play and progress events. It neither reads nor changes
 * isSessionStarted, so that flag keeps whatever value the play tracker left.
 */
package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.Article
import com.zennoren.content.model.analytics.SessionEndEvent

fun VideoDetailsFragment.trackStopVideo(article: Article, videoView: BrightcoveExoPlayerVideoView) {
    // Position is the player's millisecond position truncated to whole seconds. Keywords are the
    // widget titles that are not null, joined by commas.
    analyticsManager.trackMediaEvent(
        SessionEndEvent(
            articleId = article.id,
            articleTitle = article.title,
            articlePublishDate = article.stringPublishDate,
            ciaKeyWords = article.ciaWidgets.mapNotNull { it.title }
                .joinToString(","),
            mediaId = article.heroMedia.mediaid,
            mediaTitle = article.heroMedia.name,
            mediaPublishDate = article.stringPublishDate,
            mediaSeriesName = null,
            mediaName = article.heroMedia.name,
            mediaType = "Video",
            mediaReferenceId = article.heroMedia.masRefKey,
            mediaUrl = article.heroMedia.videoUrl,
            currentPosition = videoView.currentPosition.toInt().div(1000),
            mediaDuration = article.heroMedia.durationAnalytics,
            mediaCategory = article.category,
            typeOfContent = "CP",
            houseId = article.heroMedia.houseId
        )
    )
}
