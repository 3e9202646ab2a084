/*
 * Declares the suspend analytics calls, one per event type, each reporting its outcome as an
 * AnalyticsResult instead of throwing.
 */
package com.app.cna.analytics.analytics.repository

import result.AnalyticsResult
import events.ArticlePageViewEvent
import events.PageViewEvent
import events.SessionStartEvent

interface AnalyticsRepository {
    /**
     * Analytics article page player Api Call
     */
    suspend fun articlePagePlayerAnalytics(
        pageViewEvent: ArticlePageViewEvent,
    ): AnalyticsResult


    /**
     * Analytics Page View Api Call
     */
    suspend fun fetchLandingInfo(
        pageViewEvent: PageViewEvent,
    ): AnalyticsResult

    /**
     * Sends a session start event and returns the outcome as an AnalyticsResult.
     */
    suspend fun fetchMediaInfo(
        sessionStartEvent: SessionStartEvent
    ): AnalyticsResult
}
