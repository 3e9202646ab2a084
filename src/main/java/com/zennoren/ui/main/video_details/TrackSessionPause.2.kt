/*
 * Reports a session-pause media event to the analytics manager, filled the same way as the
 * session-complete event but with a pause event type.
 */
package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.Article
import com.zennoren.content.model.analytics.SessionPauseEvent

internal fun VideoDetailsFragment.trackSessionPause(
    article: Article,
    view: BrightcoveExoPlayerVideoView,
) {
    // Keywords join the non-null widget titles with commas, so titles "x", null give "x". The
    // playback position becomes whole seconds by division by 1000, so 999 gives 0. The media title
    // and the media name both come from the hero media name, and the series name is left null.
    analyticsManager.trackMediaEvent(
        SessionPauseEvent(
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
