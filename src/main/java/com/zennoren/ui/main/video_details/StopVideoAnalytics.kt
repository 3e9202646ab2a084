/*
 * Ends a tracked playback session by sending a session end event to analyticsManager and clearing
 * isVideoCompleted. The event uses the same argument layout as the progress event.
 */
package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.Article
import com.zennoren.content.model.analytics.SessionEndEvent

internal fun LuxuryVideoDetailsFragment.trackStopVideo(
    article: Article,
    video: BrightcoveExoPlayerVideoView
) {
    val sessionEndEvent = SessionEndEvent(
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
    analyticsManager.trackMediaEvent(sessionEndEvent)

    // Clearing the flag makes the next trackPlayVideo call start a new session instead of sending
    // a replay play event.
    isVideoCompleted = false
}
