/*
 * Sends a video-play event for the article's hero video to the analytics manager, typed as
 * embedded video, with the playback time truncated to whole seconds.
 */
package com.zennoren.ui.main.video_details

import app.util.parseTimeToSeconds
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.analytics.domain.VideoPlayEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.Article

internal fun VideoDetailsFragment.trackVideoPlay(
    article: Article,
    view: BrightcoveExoPlayerVideoView
) {

    // isVideoTrackable is read on every call, so while it is false nothing is sent. A null media
    // id becomes 0, and a null duration is parsed as "0".
    if (isVideoTrackable) {
        analyticsManager.trackVideoEvent(
            VideoPlayEvent(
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
}
