/*
 * Builds a progress event from the article's hero media and the player's current position, with
 * the same argument layout as the play and session end events, and passes it to analyticsManager.
 * Unlike the play and stop trackers, it reads and changes no fragment state.
 */
package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.Article
import com.zennoren.content.model.analytics.MediaProgressEvent

internal fun LuxuryVideoDetailsFragment.trackProgressVideo(
    article: Article,
    video: BrightcoveExoPlayerVideoView
) {
    // Each call sends a new event; nothing here limits how often it fires.
    val mediaProgressEvent = MediaProgressEvent(
        article.id,
        article.title,
        article.stringPublishDate,
        article.ciaWidgets.mapNotNull { it.title }.joinToString(","),
        article.heroMedia.mediaid,
        article.heroMedia.name,
        article.stringPublishDate,
        null,
        article.heroMedia.name,
        "Video",
        article.heroMedia.masRefKey,
        article.heroMedia.videoUrl,
        video.currentPosition / 1000,
        null,
        null,
        article.heroMedia.durationAnalytics,
        article.category,
        "CP",
        article.heroMedia.houseId
    )
    analyticsManager.trackMediaEvent(mediaProgressEvent)
}
