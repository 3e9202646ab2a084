package com.zennoren.ui.main.video_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.Article
import com.zennoren.content.model.analytics.MediaProgressEvent

fun VideoDetailsFragment.trackProgressVideo(article: Article, videoView: BrightcoveExoPlayerVideoView) {
    // Sent on each call with no guard, so the caller decides how often progress is reported.
    // Position is truncated to whole seconds, for example 59999 becomes 59.
    analyticsManager.trackMediaEvent(
        MediaProgressEvent(
            articleId = article.id,
            articleTitle = article.title,
            articlePublicationDate = article.stringPublishDate,
            articleSubject = article.ciaWidgets.mapNotNull { it.title }
                .joinToString { it.commaForProgress() },
            mediaId = article.heroMedia.mediaid,
            mediaTitle = article.heroMedia.name,
            mediaDatePublished = article.stringPublishDate,
            mediaDescription = null,
            mediaMeta = article.heroMedia.name,
            mediaType = "Video",
            mediaBcVideoId = article.heroMedia.masRefKey,
            videoSource = article.heroMedia.videoUrl,
            mediaPosition = videoView.currentPosition.toInt().div(1000),
            mediaDuration = article.heroMedia.durationAnalytics,
            mediaCategories = article.category,
            productName = "CP",
            productHouse = article.heroMedia.houseId
        )
    )
}

private fun String.commaForProgress():CharSequence {
    return ","
}
