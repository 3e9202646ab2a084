/*
 * Reports a video-play event for an article's hero video, but only while the fragment's
 * isLoadingMoreValue flag is true; otherwise nothing is sent.
 */
package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.analytics.domain.VideoPlayEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.Article
import util.parseTimeToSeconds

internal suspend fun trackVideoPlay(
    fragment: LuxuryVideoDetailsFragment,
    article: Article,
    exoPlayerView: BrightcoveExoPlayerVideoView) {
    // Scopes to the fragment so that isLoadingMoreValue below is read from it.
    with(fragment) {
        if (isLoadingMoreValue) {
            // Nulls default to 0, to empty strings or to a duration of "0"; the position, divided
            // by 1000, comes before masRefKey in this event's arguments.
            fragment.analyticsManager.trackVideoEvent(
                    VideoPlayEvent(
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
    }
}
