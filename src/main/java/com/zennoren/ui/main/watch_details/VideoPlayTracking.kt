/*
 * Sends one video play event for the article's hero video, with its title, URL, publish date,
 * embedded type and ids, plus the player position in whole seconds.
 */
package com.zennoren.ui.main.watch_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.analytics.domain.VideoPlayEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.Article

internal fun LifeStyleVideoDetailsFragment.videoPlayTracking(
    article: Article,
    binding: BrightcoveExoPlayerVideoView
) {
    // toInt throws NumberFormatException for a non-numeric media id, and only a null id becomes 0.
    // The position 61999 gives 61.
    analyticsManager.trackVideoEvent(
        VideoPlayEvent(
            video_id = article.heroMedia.mediaid?.toInt() ?: 0,
            video_title = article.title.orEmpty(),
            video_url = article.heroMedia.videoUrl.orEmpty(),
            video_publish_date = article.stringPublishDate,
            video_duration = analyticsDurationSeconds(article.heroMedia.durationAnalytics),
            video_type = VideoType.EMBEDDED_VIDEO,
            hero_media_id = article.heroMedia.brightcoveId,
            actual_video_play_duration = binding.currentPosition / 1000,
            mas_ref_key = article.heroMedia.masRefKey
        )
    )
}
