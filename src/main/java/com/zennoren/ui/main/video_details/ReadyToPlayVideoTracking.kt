package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.analytics.domain.VideoPrepareEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.Article
import app.util.parseTimeToSeconds

fun VideoDetailsFragment.trackReadyToPlayVideo(article: Article, videoView: BrightcoveExoPlayerVideoView) {
    // The pending flag is cleared before tracking, so repeated ready callbacks send only one
    // prepare event until something sets isPreparePending again.
    if (isPreparePending) {
        isPreparePending = false
        analyticsManager.trackVideoEvent(
            VideoPrepareEvent(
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

    // This is set on every call, including when no prepare event was sent.
    isVideoPrepared = true
}
