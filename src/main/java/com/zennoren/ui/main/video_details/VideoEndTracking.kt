package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.analytics.domain.VideoEndEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.Article
import app.util.parseTimeToSeconds

fun VideoDetailsFragment.trackVideoEnd(article: Article, videoView: BrightcoveExoPlayerVideoView) {
    // A null media id becomes 0, a null title or URL becomes empty, and a missing duration is
    // parsed from "0".
    analyticsManager.trackVideoEvent(
        VideoEndEvent(
            articleId = article.heroMedia.mediaid?.toInt() ?: 0,
            articleTitle = article.title ?: "",
            videoSource = article.heroMedia.videoUrl ?: "",
            articlePublicationDate = article.stringPublishDate,
            videoDuration = parseTimeToSeconds(article.heroMedia.videoDuration ?: "0"),
            videoType = VideoType.EMBEDDED_VIDEO,
            videoPartnerRef = article.heroMedia.brightcoveId,
            videoBcVideoId = article.heroMedia.masRefKey,
            videoPosition = videoView.currentPosition.toInt().div(1000)
        )
    )
}
