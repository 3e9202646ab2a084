/*
 * Reports that a video is ready to play by sending a VideoPrepareEvent, a different event type
 * routed through trackVideoEvent rather than trackMediaEvent, then sets the fragment's
 * isLoadingMore flag.
 */
package com.zennoren.ui.main.video_details

import app.util.parseTimeToSeconds
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.zennoren.analytics.domain.VideoPrepareEvent
import com.zennoren.analytics.domain.VideoType
import com.zennoren.content.model.Article

internal fun LuxuryVideoDetailsFragment.trackReadyToPlayVideo(
    article: Article,
    video: BrightcoveExoPlayerVideoView
) {
    // A null or non-numeric mediaid is sent as id 0 and a missing duration is parsed as "0".
    // videoPlayMinutes receives whole seconds here.
    val videoPrepareEvent = VideoPrepareEvent(
        mediaId = article.heroMedia.mediaid?.toIntOrNull() ?: 0,
        title = article.title.orEmpty(),
        videoUrl = article.heroMedia.videoUrl.orEmpty(),
        publishedDate = article.stringPublishDate,
        duration = (article.heroMedia.videoDuration ?: "0").parseTimeToSeconds(),
        type = VideoType.EMBEDDED_VIDEO,
        embededCode = article.heroMedia.brightcoveId,
        masterReferenceId = article.heroMedia.masRefKey,
        currentPosition = video.currentPosition / 1000,
    )

    // The video is tagged as an embedded video, with brightcoveId passed as embededCode.
    analyticsManager.trackVideoEvent(videoPrepareEvent)

    // Set only after the event is sent; nothing in this function clears it.
    isLoadingMore = true
}
