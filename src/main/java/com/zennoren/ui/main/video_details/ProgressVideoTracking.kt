/*
 * Sends one MediaProgressEvent for the article's hero video on each call, without checking any
 * fragment flag. It carries the same fields as the session and play events, including the player's
 * current position in whole seconds.
 */
package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.Article
import com.zennoren.content.model.analytics.MediaProgressEvent

fun VideoDetailsFragment.trackProgressVideo(article: Article, videoView: BrightcoveExoPlayerVideoView) {
    // Keywords drop widgets whose titles are null and join the rest with commas. Position
    // truncates milliseconds, e.g. 1500 gives 1. One event is sent per call, so the caller decides
    // how often progress is reported.
    analyticsManager.trackMediaEvent(
        MediaProgressEvent(
            articleId = article.id,
            articleTitle = article.title,
            articlePublishDate = article.stringPublishDate,
            ciaKeyWords = article.ciaWidgets.mapNotNull { it.title }
                .joinToString(separator = ","),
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
