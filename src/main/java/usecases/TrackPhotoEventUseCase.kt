/*
 * Suspends while AnalyticsManager2 tracks the given photo event, and returns that call's result.
 */
package usecases

import analytics2.PhotoEvent
import manager.AnalyticsManager2

class TrackPhotoEventUseCase(private val analyticsManager: AnalyticsManager2) {
    suspend operator fun invoke(photoEvent: PhotoEvent) = analyticsManager.trackPhotoEvent(photoEvent)
}
