/*
 * Reports that a lifestyle video has started playing. The first call sends a session-start event;
 * later calls send a media-play event. The fragment's isSessionStarted flag carries this state
 * between calls and is set after either send. Both events carry the same article fields and the
 * player position.
 */
package com.zennoren.ui.main.watch_details

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.content.model.Article
import com.zennoren.content.model.analytics.MediaPlayEvent
import com.zennoren.content.model.analytics.SessionStartEvent

/**
 * Topics join the non-null widget titles with commas, so titles A, null and B give "A,B".
 */
fun LifeStyleVideoDetailsFragment.sendPlayVideoEvent(
    article: Article,
    videoView: BrightcoveExoPlayerVideoView
) {
    // While the flag is false, the call opens a session instead of reporting a play.
    if (isSessionStarted) {
        analyticsManager.trackMediaEvent(
            MediaPlayEvent(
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
    } else {
        // The payload matches the play event field for field; only the event type differs.
        analyticsManager.trackMediaEvent(
            SessionStartEvent(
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

    // The flag is set only after tracking, so the call that opens a session is not also counted as
    // a play.
    isSessionStarted = true
}
