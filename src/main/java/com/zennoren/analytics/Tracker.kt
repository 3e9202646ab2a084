/*
 * Declares the contract for sending analytics: article, page, video, media and generic actions,
 * app foreground and background changes, user interaction signals and global user data. Sequence,
 * video and media methods take a delay that defaults to 0 when callers leave it out.
 * Implementations can register and remove other Tracker instances through addTracker and
 * deleteTracker.
 */
package com.zennoren.analytics

import analytics2.AnalyticsEventProvider
import com.zennoren.analytics.domain.AnalyticsEvent
import com.zennoren.analytics.domain.PageEvent
import com.zennoren.analytics.domain.UserIdentifiersType
import com.zennoren.analytics.domain.VideoEvent
import com.zennoren.content.model.Profile
import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.DataHubAnalyticsResponse
import com.zennoren.content.model.analytics.MediaEvent
import com.zennoren.content.model.analytics.PageAnalyticsResponse

interface Tracker {
    fun trackArticleEvent(
        article: ArticleAnalyticsResponse?,
        event: AnalyticsEvent,
        profile: Profile?,
        properties: MutableMap<String, Any>,
    )

    fun trackVideoAd(videoEvent: VideoEvent)

    fun trackPageEvent(
        pageAnalytics: PageAnalyticsResponse?,
        profile: Profile?,
        properties: MutableMap<String, Any>,
    )

    /**
     * This overload takes page, previous page, article and data-hub context in one call, and each
     * of them may be null.
     */
    fun trackAction(
        pageAnalytics: PageAnalyticsResponse?,
        previousPageAnalytics: PageAnalyticsResponse?,
        articleAnalytics: ArticleAnalyticsResponse?,
        dataHubAnalytics: DataHubAnalyticsResponse?,
        profile: Profile?,
        properties: MutableMap<String, Any>,
    )

    fun trackAction(event: AnalyticsEventProvider)

    fun trackActivityWentToForeground()

    fun trackActivityWentToBackground()

    fun trackPage(pageEvent: PageEvent)

    fun trackSequenceAction(
        name: String,
        properties: MutableMap<String, Any>,
        delay: Long = 0L,
    )

    fun trackSequenceAction(
        event: AnalyticsEventProvider,
        delay: Long = 0L,
    )

    fun trackVideoEvent(
        event: VideoEvent,
        delay: Long = 0L,
    )

    fun trackSequenceVideoEvent(
        event: VideoEvent,
        delay: Long = 0L,
    )

    /**
     * Has an empty default body, so an implementation that ignores media events need not override
     * it.
     */
    fun trackMediaEvent(mediaEvent: MediaEvent, delay: Long = 0L) {}

    /**
     * Suspends, so it must be called from a coroutine, and it may return null instead of a page
     * analytics response.
     */
    suspend fun trackLiveLanding(
        source: String,
        timeSpent: Int,
        clickStream: String?,
        pageName: String?,
        url: String
    ): PageAnalyticsResponse?

    fun updateSelectedBrand(brandId: Int)

    fun trackMixPanelEvents(eventName: String, properties: Map<String, Map<String, Any?>>)

    fun trackUserInteraction()

    fun trackUserTyped()

    fun userLeftView()

    fun setGlobalUserData(
        userData: Map<UserIdentifiersType, Any>,
    )

    fun addTracker(tracker: Tracker)

    fun deleteTracker(tracker: Tracker)

}
