package usecases

import manager.AnalyticsManager2
import tracker.AnalyticsTracker
import tracker.Tracker

/**
 * Hands the analytics trackers to the core. Trackers of other kinds (such as Lotame) are only
 * initialised, as the core has no events for them.
 */
class SetupTrackersUseCase(private val analyticsManager: AnalyticsManager2) {
    suspend operator fun invoke(trackers: List<Tracker>) {
        trackers.filterNot { it is AnalyticsTracker }.forEach { it.initialize(true) }
        analyticsManager.setTrackers(trackers.filterIsInstance<AnalyticsTracker>())
    }
}
