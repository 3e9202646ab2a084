/*
 * Reports a play action on the article's hero video to analytics, and a fragment flag picks which
 * event is sent. A call made while isSessionStarted is false sends SessionStartEvent, and calls
 * made while it is true send MediaPlayEvent with identical fields. The flag is set only at the
 * end, so the start event goes out before the flag turns true.
 */
package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.Article
import com.zennoren.content.model.analytics.MediaPlayEvent
import com.zennoren.content.model.analytics.SessionStartEvent

fun VideoDetailsFragment.trackPlayVideo(article: Article, videoView: BrightcoveExoPlayerVideoView) {
    // The check runs before the flag is set below, so only a call made while the flag is still
    // false produces a session start.
    if (isSessionStarted) {
        // Position is the player's millisecond position integer-divided by 1000, which truncates,
        // e.g. 61999 becomes 61. Keywords are the widget titles with nulls dropped and the rest
        // joined by commas, e.g. A, null, B gives A,B.
        analyticsManager.trackMediaEvent(
            MediaPlayEvent(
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
    } else {
        // This payload matches the play event field for field and only the event type differs, so
        // an edit to one payload should be mirrored in the other.
        analyticsManager.trackMediaEvent(
            SessionStartEvent(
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

    // The flag is set after either branch, so later calls take the play branch for as long as it
    // stays true.
    isSessionStarted = true
}
