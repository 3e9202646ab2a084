package manager

import analytics.AnalyticsConfig
import analytics.AnalyticsData
import analytics.GlobalUserData
import analytics2.AnalyticsEventProvider
import analytics2.PhotoEvent
import sg.valnedor.domain.model.events.MediaEvent
import sg.valnedor.domain.model.events.PageEvent
import tracker.AnalyticsTracker

/**
 * The shared analytics core: resolves each event's analytics data and hands it to every tracker.
 */
interface AnalyticsManager2 {
    val sessionData: GlobalUserData

    fun configure(config: AnalyticsConfig)

    fun updatePlatformName(platformName: String)

    fun setSessionData(data: GlobalUserData)

    suspend fun setTrackers(inputTrackers: List<AnalyticsTracker>)

    /** Returns the page's analytics data, or null when none could be fetched. */
    suspend fun trackPageEvent(pageEvent: PageEvent): AnalyticsData?

    suspend fun trackMediaEvent(event: MediaEvent)

    suspend fun trackActionEvent(actionEvent: AnalyticsEventProvider)

    suspend fun trackPhotoEvent(photo: PhotoEvent)
}
