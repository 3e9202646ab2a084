/*
 * Reports a session-complete media event to the analytics manager, built from the article, its
 * hero media and the player's current playback position.
 */
package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.Article
import com.zennoren.content.model.analytics.SessionCompleteEvent

internal fun VideoDetailsFragment.trackSessionComplete(
    article: Article,
    view: BrightcoveExoPlayerVideoView,
) {
    // Null widget titles are dropped and the rest are joined with commas and no brackets, so
    // titles "a", null, "b" give "a,b". The position is divided by 1000 and truncated, so 65400
    // becomes 65. The media publish date reuses the article's publish date, and the series name is
    // always null.
    analyticsManager.trackMediaEvent(
        SessionCompleteEvent(
            articleId = article.id,
            articleTitle = article.title,
            articlePublishDate = article.stringPublishDate,
            ciaKeyWords = article.ciaWidgets.mapNotNull { it.title }
                .joinToString(prefix = "", separator = ",", postfix = ""),
            mediaId = article.heroMedia.mediaid,
            mediaTitle = article.heroMedia.name,
            mediaPublishDate = article.stringPublishDate,
            mediaSeriesName = null,
            mediaName = article.heroMedia.name,
            mediaType = "Video",
            mediaReferenceId = article.heroMedia.masRefKey,
            mediaUrl = article.heroMedia.videoUrl,
            currentPosition = view.currentPosition / 1000,
            mediaDuration = article.heroMedia.durationAnalytics,
            mediaCategory = article.category,
            typeOfContent = "CP",
            houseId = article.heroMedia.houseId
        )
    )
}
