package com.zennoren.ui

import app.util.originForSection
import com.zennoren.content.model.analytics.MediaEvent
import com.zennoren.content.model.analytics.SessionStartEvent
import kotlinx.coroutines.delay

/**
 * Sequences a SessionStartEvent through the analytics pipeline with a short delay
 * when the playback did not originate from the live landing page.
 *
 * Behavior:
 *  - If the event is a [SessionStartEvent] with `isFromLandingPage = true` or `isEpisodePlaying = true`,
 *    a live-landing track is emitted first.
 *  - If the event is a [SessionStartEvent] with `isFromLandingPage = false`, a short delay
 *    is awaited before emitting the media event.
 *  - The activity's analytics manager is then notified of the media event in all cases.
 */
class MediaEventTracker(
    private val event: MediaEvent,
    private val activity: MainActivity,
) {
    suspend fun track() {
        // A null flag counts as false here, since only an explicit true passes.
        if (event is SessionStartEvent && (event.isFromLandingPage == true || event.isEpisodePlaying == true)) {
            activity.analyticsManager.trackLiveLanding(
                category = activity.analyticsManager.previousPath,
                episodeId = event.mediaId?.toIntOrNull() ?: -1,
                destinationSite = "cna",
                episodeLabel = null,
                flowPage =
                    originForSection(
                        0,
                    ),
            )
        }

        // A session start with both flags set gets the live-landing track and also waits 800 ms
        // when isFromLandingPage is false.
        if (event is SessionStartEvent) {
            // Only an explicit false waits; null does not delay.
            if (event.isFromLandingPage == false) {
                delay(800)
            }
        }
        activity.analyticsManager.trackMediaEvent(event)
    }
}
