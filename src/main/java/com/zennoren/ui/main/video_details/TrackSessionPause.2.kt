package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.Article
import com.zennoren.content.model.analytics.SessionPauseEvent

/**
 * Builds the same fields as the session-complete event. Widgets without a title are skipped: "A",
 * null gives "A".
 */
internal fun VideoDetailsFragment.trackSessionPause(
    article: Article,
    view: BrightcoveExoPlayerVideoView,
) {
    // The position is reported in whole seconds. Integer division drops the remainder, so 999 ms
    // is sent as 0.
    analyticsManager.trackMediaEvent(
        SessionPauseEvent(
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
