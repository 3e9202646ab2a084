/*
 * Holds a tracker's optional own AnalyticsConfig and declares map and track hooks for action,
 * media, page and photo events. The base map hooks return null and the base track hooks do
 * nothing, so a subclass reports only the event kinds it overrides.
 */
package tracker

import analytics.AnalyticsConfig
import analytics.AnalyticsData
import analytics.AnalyticsParams
import analytics.GlobalUserData
import analytics2.AnalyticsEventProvider
import analytics2.PhotoEvent
import sg.valnedor.domain.model.events.MediaEvent
import sg.valnedor.domain.model.events.PageEvent

/**
 * A tracker fed by the shared analytics: each event is first mapped to the tracker's params
 * (null means "not for this tracker"), then the params are tracked.
 */
abstract class AnalyticsTracker : Tracker() {
    /**
     * The tracker's provider name, which each concrete subclass must supply.
     */
    abstract val trackerProvider: String

    private var config: AnalyticsConfig? = null

    fun analyticsConfig(config: AnalyticsConfig) {
        this.config = config
    }

    /**
     * A config set through analyticsConfig wins. Until one is set, the shared
     * AnalyticsConfig.current is used, and the result is null if that is absent too.
     */
    fun getConfig(): AnalyticsConfig? = config ?: AnalyticsConfig.current

    open fun trackActionEvent(params: AnalyticsParams) {}

    open fun trackMediaEvent(params: AnalyticsParams) {}

    open fun trackPageEvent(params: AnalyticsParams) {}

    open fun trackPhotoEvent(params: AnalyticsParams) {}

    open fun mapActionEventData(
        actionEvent: AnalyticsEventProvider,
        analyticsData: AnalyticsData,
        globalData: GlobalUserData
    ): AnalyticsParams? = null

    open fun mapMediaEventData(
        mediaEvent: MediaEvent,
        analyticsData: AnalyticsData,
        globalData: GlobalUserData
    ): AnalyticsParams? = null

    open fun mapPageEventData(
        pageEvent: PageEvent,
        analyticsData: AnalyticsData,
        globalData: GlobalUserData
    ): AnalyticsParams? = null

    open fun mapPhotoEventData(
        photoEvent: PhotoEvent,
        analyticsData: AnalyticsData,
        globalData: GlobalUserData
    ): AnalyticsParams? = null
}
