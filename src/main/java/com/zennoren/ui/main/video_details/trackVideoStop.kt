/*
 * Reports a video-stop event for an article's hero video, tagged as an embedded video, to the
 * fragment's analytics manager.
 */
package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.analytics.domain.VideoStopEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.Article
import util.parseTimeToSeconds

internal suspend fun trackVideoStop(
    fragment: LuxuryVideoDetailsFragment,
    article: Article,
    exoPlayerView: BrightcoveExoPlayerVideoView) {
    // Argument order and null defaults match the play event: a missing id gives 0, a missing title
    // or URL gives an empty string, and a missing duration gives "0".
    fragment.analyticsManager.trackVideoEvent(
            VideoStopEvent(
                article.heroMedia.mediaid?.toInt() ?: 0,
                article.title ?: "",
                article.heroMedia.videoUrl ?: "",
                article.stringPublishDate,
                parseTimeToSeconds(article.heroMedia.videoDuration ?: "0"),
                VideoType.EMBEDDED_VIDEO,
                article.heroMedia.brightcoveId,
                (exoPlayerView.currentPosition / 1000),
                article.heroMedia.masRefKey))
}
