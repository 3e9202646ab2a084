/*
 * Apart from the empty Tracker overrides, the only defaults that return values are an empty
 * previous path, the shared SessionStore as analytics params, and null from trackLiveLanding.
 * addTracker and deleteTracker keep no list, so a tracker passed to them is never called from
 * here.
 */
package com.zennoren.analytics

import analytics2.AnalyticsEventProvider
import app.session.SessionStore
import com.zennoren.analytics.domain.AnalyticsEvent
import com.zennoren.analytics.domain.PageEvent
import com.zennoren.analytics.domain.UserIdentifiersType
import com.zennoren.analytics.domain.VideoEvent
import com.zennoren.content.model.Profile
import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.DataHubAnalyticsResponse
import com.zennoren.content.model.analytics.MediaEvent
import com.zennoren.content.model.analytics.PageAnalyticsResponse

/**
 * Base tracker whose methods do nothing; subclasses override the tracking they need.
 */
open class AnalyticsManager: Tracker {
    /**
     * Stores nothing, so the given tracker receives no events through this class.
     */
    override fun addTracker(tracker: Tracker) {
    }

    override fun deleteTracker(tracker: Tracker) {
    }

    override fun setGlobalUserData(globalUserData: Map<UserIdentifiersType, Any>) {
    }

    override fun trackPage(pageEvent: PageEvent) {
    }

    override fun trackVideoEvent(event: VideoEvent, timeSpent: Long) {
    }

    override fun trackVideoAd(event: VideoEvent) {
    }

    override fun trackArticleEvent(
        articleResponse: ArticleAnalyticsResponse?,
        analyticsEvent: AnalyticsEvent,
        profile: Profile?,
        mutableMap: MutableMap<String, Any>
    ) {
    }


    override fun trackMediaEvent(mediaEvent: MediaEvent, timeSpent: Long) {
    }

    /**
     * This is neither an override nor open, so subclasses cannot replace it, and calls through
     * this type always do nothing.
     */
    fun trackSequenceMediaEvent(mediaEvent: MediaEvent, timeSpent: Long) {
    }

    override fun trackSequenceVideoEvent(event: VideoEvent, timeSpent: Long) {
    }

    override fun trackUserTyped() {
    }

    override fun trackUserInteraction() {
    }

    /**
     * An empty string stands for no known previous path. Subclasses can override this to return a
     * real path.
     */
    open fun getPreviousPath():String{
        return ""
    }

    /**
     * Returns the SessionStore object itself, so every caller gets the same shared instance.
     */
    open fun getAnalyticsParams(): SessionStore {
        return SessionStore
    }

    override fun updateSelectedBrand(index: Int) {
    }

    override fun userLeftView() {
    }

    override fun trackAction(actionEvent: AnalyticsEventProvider) {

    }

    override fun trackSequenceAction(
        actionEvent: AnalyticsEventProvider,
        timestamp: Long
    ) {
    }

    /**
     * This overload takes a raw action name and property map instead of an event provider. The
     * timestamp is ignored here, as in the other overload.
     */
    override fun trackSequenceAction(actionName: String, mutableMap: MutableMap<String, Any>, timestamp: Long) {
    }


    /**
     * The two page responses and the article, data hub and profile arguments are all nullable. The
     * base ignores them and leaves mutableMap unchanged.
     */
    override  fun trackAction(
        pageResponse: PageAnalyticsResponse?,
        secondPageResponse: PageAnalyticsResponse?,
        articleResponse: ArticleAnalyticsResponse?,
        dataHubResponse: DataHubAnalyticsResponse?,
        profile: Profile?,
        mutableMap: MutableMap<String, Any>
    ) {
    }


    override fun trackActivityWentToBackground() {
    }

    override fun trackActivityWentToForeground() {
    }


    override fun trackPageEvent(
        pageResponse: PageAnalyticsResponse?,
        profile: Profile?,
        mutableMap: MutableMap<String, Any>
    ) {
    }

    /**
     * Returns null to mean no page response, so callers must handle a missing result.
     */
    override suspend fun trackLiveLanding(
        liveId: String,
        streamOffset: Int,
        channelId: String?,
        channelName: String?,
        brand: String
    ): PageAnalyticsResponse? {
        return null
    }

    /**
     * eventMap is nested, and each outer key maps to its own property map. The whole map is
     * ignored here.
     */
    override fun trackMixPanelEvents(eventName: String, eventMap: Map<String, Map<String, Any?>>) {
    }

}
