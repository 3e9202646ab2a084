/*
 * Suspends while AnalyticsManager2 tracks a page event, then returns the AnalyticsData it yields,
 * or null.
 */
package usecases

import analytics.AnalyticsData
import manager.AnalyticsManager2
import sg.valnedor.domain.model.events.PageEvent

class TrackPageEventUseCase(private val analyticsManager: AnalyticsManager2) {
    suspend operator fun invoke(pageEvent: PageEvent): AnalyticsData? = analyticsManager.trackPageEvent(pageEvent)
}
