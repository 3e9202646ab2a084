/*
 * Sends a video-stop event for the article's hero video to the analytics manager, typed as
 * embedded video, with the player position in whole seconds.
 */
package com.zennoren.ui.main.video_details

import app.util.parseTimeToSeconds
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.analytics.domain.VideoStopEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.Article

internal fun VideoDetailsFragment.trackVideoStop(
    article: Article,
    view: BrightcoveExoPlayerVideoView
) {

    // A null media id becomes 0 and a null duration is parsed as "0". A position of 12345 is sent
    // as 12.
    analyticsManager.trackVideoEvent(
        VideoStopEvent(
            videoId = article.heroMedia.mediaid?.toInt() ?: 0,
            videoTitle = article.title ?: "",
            videoUrl = article.heroMedia.videoUrl ?: "",
            publishedDate = article.getStringPublishDate(),
            videoDuration = (article.heroMedia.videoDuration ?: "0").parseTimeToSeconds(),
            videoType = VideoType.EMBEDDED_VIDEO,
            brightcoveId = article.heroMedia.brightcoveId,
            videoTime = view.currentPosition / 1000,
            masRefKey = article.heroMedia.masRefKey
        )
    )
}
