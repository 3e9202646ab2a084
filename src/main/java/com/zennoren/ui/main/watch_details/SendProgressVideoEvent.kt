/*
 * Reports playback progress of a lifestyle video as a media-progress event. It uses the same
 * article fields and the same position-derived playtime as the play and stop events. It neither
 * reads nor changes the session flag, so the order of calls does not affect which event is sent.
 */
package com.zennoren.ui.main.watch_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.Article
import com.zennoren.content.model.analytics.MediaProgressEvent

fun LifeStyleVideoDetailsFragment.sendProgressVideoEvent(
    article: Article,
    videoView: BrightcoveExoPlayerVideoView
) {
    // The unnamed null fills the argument slot between the video timestamp and the title, in the
    // same position as in the other media events.
    analyticsManager.trackMediaEvent(
        MediaProgressEvent(
            contentId = article.id,
            contentTitle = article.title,
            contentTimestamp = article.stringPublishDate,
            contentTopic = article.ciaWidgets.mapNotNull { it.title }
                .joinToString(","),
            videoId = article.heroMedia.mediaid,
            videoCaption = article.heroMedia.name,
            videoTimestamp = article.stringPublishDate,
            null,
            videoTitle = article.heroMedia.name,
            videoCategory = "Video",
            videoMasRefKey = article.heroMedia.masRefKey,
            videoUrl = article.heroMedia.videoUrl,
            videoPlaytime = videoView.currentPosition.div(1000),
            videoDuration = article.heroMedia.durationAnalytics,
            segmentCategory = article.category,
            source = "CP",
            houseId = article.heroMedia.houseId
        )
    )
}
