/*
 * Reports a video-end event for an article's hero video, tagged as an embedded video, to the
 * fragment's analytics manager.
 */
package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.analytics.domain.VideoEndEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.Article
import util.parseTimeToSeconds

internal suspend fun trackVideoEnd(
    fragment: LuxuryVideoDetailsFragment,
    article: Article,
    exoPlayerView: BrightcoveExoPlayerVideoView) {
    // A missing id, title or URL becomes 0 or an empty string, and a missing duration is parsed as
    // "0"; the last argument is the position divided by 1000, placed after masRefKey.
    fragment.analyticsManager.trackVideoEvent(
            VideoEndEvent(
                article.heroMedia.mediaid?.toInt() ?: 0,
                article.title ?: "",
                article.heroMedia.videoUrl ?: "",
                article.stringPublishDate,
                parseTimeToSeconds(article.heroMedia.videoDuration ?: "0"),
                VideoType.EMBEDDED_VIDEO,
                article.heroMedia.brightcoveId,
		        article.heroMedia.masRefKey,
                (exoPlayerView.currentPosition / 1000)))
}
