/*
 * Suspends while AnalyticsManager2 tracks the given action event, and returns whatever that call
 * returns.
 */
package usecases

import analytics2.AnalyticsEventProvider
import manager.AnalyticsManager2

class TrackActionEventUseCase(private val analyticsManager: AnalyticsManager2) {
    suspend operator fun invoke(actionEvent: AnalyticsEventProvider) = analyticsManager.trackActionEvent(actionEvent)
}
