/*
 * Suspends while AnalyticsManager2 tracks the given media event, and returns that call's result.
 */
package usecases

import manager.AnalyticsManager2
import sg.valnedor.domain.model.events.MediaEvent

class TrackMediaEventUseCase(private val analyticsManager: AnalyticsManager2) {
    suspend operator fun invoke(mediaEvent: MediaEvent) = analyticsManager.trackMediaEvent(mediaEvent)
}
