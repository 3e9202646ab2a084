/*
 * Reports the start of viewing for a Brightcove video, choosing the event by two activity flags.
 * If wasPlaying is set, only a MediaPlayEvent is sent. Otherwise, if isSessionEnded is set, that
 * flag is cleared and a SessionStartEvent and a watch-play event through the Mixpanel view model
 * are sent. Every path ends with wasPlaying set to true, so a repeated call reports a play event,
 * not a new session start.
 */
package com.zennoren.ui

import app.util.toStringOrZero
import com.zennoren.analytics.WatchPlayEvent
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.content.model.VideoMedia
import com.zennoren.content.model.analytics.MediaPlayEvent
import com.zennoren.content.model.analytics.SessionStartEvent

private fun PlayVideoActivity.reportSessionStart(media: VideoMedia.BrightCoveMedia) {
    // wasPlaying is checked first, so a session start is reported only when it is false; with both
    // flags false nothing is sent.
    if (wasPlaying) {
        getAnalyticsManager().trackMediaEvent(
            MediaPlayEvent(
                id = media.id,
                media.title,
                media.publishedDate?.toString(),
                mediaId = media.mediaId?.toString(),
                mediaTitle = media.title,
                mediaPublishDate = media.publishedDate?.toString(),
                mediaAuthor = media.title,
                mediaType = "Video",
                accountId = media.accountId,
                url = media.shareUrl,
                duration = toStringOrZero(media.duration),
                position = videoView.currentPosition / 1000,
                isFromLandingPage = media.isFromLandingPage,
                contentVertical = "CP"
            )
        )
    } else if (isSessionEnded) {
        // Cleared before reporting, so a later call cannot send a second session start until
        // isSessionEnded is set true again.
        isSessionEnded = false
        getAnalyticsManager().trackMediaEvent(
            SessionStartEvent(
                id = media.id,
                media.title,
                media.publishedDate?.toString(),
                mediaId = media.mediaId?.toString(),
                mediaTitle = media.title,
                mediaPublishDate = media.publishedDate?.toString(),
                mediaAuthor = media.title,
                mediaType = "Video",
                accountId = media.accountId,
                url = media.shareUrl,
                duration = toStringOrZero(media.duration),
                position = videoView.currentPosition / 1000,
                isFromLandingPage = media.isFromLandingPage,
                contentVertical = "CP",
                pageName = media.contentSection
            )
        )
        // contentType falls back to an empty string when mediaId is null, and categoryPlayed uses
        // the activity's pageName rather than media.contentSection.
        provideMixPanelViewModel().trackWatchPlayEvent(
            WatchPlayEvent(
                contentType = media.mediaId?.toString() ?: "",
                contentName = media.title,
                contentLength = media.episodeNumber,
                bottomPositionToggleStatus = MixPanelKeys.VideoStatus.START,
                followStatus = media.followStatus,
                categoryPlayed = pageName
            )
        )
    }
    // Set even when neither branch ran, so the next call takes the MediaPlayEvent branch.
    wasPlaying = true
}
