/*
 * Sends one session complete media event for an article's video, built from the article fields and
 * its hero media together with the player's current position. The hero media name fills both the
 * tracking media id and the DV360 code, and the content type and asset media type are fixed
 * strings.
 */
package com.zennoren.ui.main.watch_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.Article
import com.zennoren.content.model.analytics.SessionCompleteEvent

internal fun LifeStyleVideoDetailsFragment.sessionCompleteTracking(
    article: Article,
    binding: BrightcoveExoPlayerVideoView
) {
    // The section is the titles of the article's widgets, with null titles dropped and the rest
    // joined by commas. The duration uses integer division by 1000, so 45999 gives 45. The author
    // is always sent as null.
    analyticsManager.trackMediaEvent(
        SessionCompleteEvent(
            article_id = article.id,
            article_title = article.title,
            article_date_published = article.stringPublishDate,
            article_section = article.ciaWidgets.mapNotNull { it.title }.joinToString(","),
            asset_media_id = article.heroMedia.mediaid,
            tracking_media_id = article.heroMedia.name,
            asset_published_date = article.stringPublishDate,
            content_author = null,
            content_author_dv360_code = article.heroMedia.name,
            asset_media_reference_id = article.heroMedia.masRefKey,
            content_type = "Video",
            media_uri = article.heroMedia.videoUrl,
            corrected_media_duration = binding.currentPosition / 1000,
            asset_duration = article.heroMedia.durationAnalytics,
            category = article.category,
            asset_media_type = "CP",
            time_watched = article.heroMedia.houseId
        )
    )
}
