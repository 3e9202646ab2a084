package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.Article
import com.zennoren.content.model.analytics.SessionCompleteEvent

/**
 * Widget titles are joined with commas and null titles are dropped: "A", null, "B" gives "A,B". An
 * empty widget list gives "".
 */
internal fun VideoDetailsFragment.trackSessionComplete(
    article: Article,
    view: BrightcoveExoPlayerVideoView,
) {
    // mediaTime is in truncated whole seconds, e.g. 1500 ms gives 1. The published date fills both
    // date fields.
    analyticsManager.trackMediaEvent(
        SessionCompleteEvent(
            contentId = article.id,
            contentName = article.title,
            contentPublishedDateTime = article.getStringPublishDate(),
            articleContainer = article.ciaWidgets.mapNotNull { it.title }
                .joinToString(prefix = "", separator = ",", postfix = ""),
            streamId = article.heroMedia.mediaid,
            streamName = article.heroMedia.name,
            mediaPublishedDateTime = article.getStringPublishDate(),
            streamGenre = null,
            streamPosition = article.heroMedia.name,
            contentType = "Video",
            campaignId = article.heroMedia.masRefKey,
            streamMediaType = article.heroMedia.videoUrl,
            mediaTime = view.currentPosition / 1000,
            streamAovLoc = article.heroMedia.durationAnalytics,
            streamDurationType = article.category,
            containerId = "CP",
            houseId = article.heroMedia.houseId
        )
    )
}
