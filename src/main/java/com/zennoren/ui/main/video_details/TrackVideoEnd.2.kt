/*
 * Sends a video-end event for the article's hero video to the analytics manager, typed as embedded
 * video, with the playback time in whole seconds.
 */
package com.zennoren.ui.main.video_details

import app.util.parseTimeToSeconds
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.analytics.domain.VideoEndEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.Article

internal fun VideoDetailsFragment.trackVideoEnd(
    article: Article,
    view: BrightcoveExoPlayerVideoView
) {

    // Missing values fall back to defaults: a null media id gives 0, a null title or URL gives an
    // empty value, and a null duration is parsed as "0".
    analyticsManager.trackVideoEvent(
        VideoEndEvent(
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
