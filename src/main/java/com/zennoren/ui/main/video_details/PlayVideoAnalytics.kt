/*
 * Sends the analytics event for a play action, choosing between a new session start and a replay
 * play event based on the fragment's isVideoCompleted flag, which this function then sets. The
 * flag is cleared by trackStopVideo, so calls alternate between a session start and play events
 * until a stop is tracked.
 */
package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.Article
import com.zennoren.content.model.analytics.MediaPlayEvent
import com.zennoren.content.model.analytics.SessionStartEvent

internal fun LuxuryVideoDetailsFragment.trackPlayVideo(
    article: Article,
    video: BrightcoveExoPlayerVideoView
) {
    // A session was already started, so only a play event is tracked
    if (isVideoCompleted) {
        // Widget titles drop nulls and are joined by commas, so widgets titled "A", null and "B"
        // give "A,B". The player position in milliseconds is divided by 1000 into whole seconds,
        // so 65400 becomes 65.
        val replayMediaPlayEvent = MediaPlayEvent(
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
        analyticsManager.trackMediaEvent(replayMediaPlayEvent)

    } else {
        // Takes the same values as the play event, plus one extra null argument after the
        // position.
        val sessionStartEvent = SessionStartEvent(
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
            null,
            article.heroMedia.durationAnalytics,
            article.category,
            "CP",
            article.heroMedia.houseId
        )
        analyticsManager.trackMediaEvent(sessionStartEvent)

    }
    // Set after either branch, so any later call before trackStopVideo sends a replay play event
    // instead of another session start.
    isVideoCompleted = true
}
