/*
 * Forwards each analytics event to AnalyticsService, adding fixed platform, app name and language
 * values to the event's page or media fields. Every method follows the same path: call the
 * service, wrap the body of a successful response in Success, and turn an unsuccessful or null
 * response, or a thrown exception, into Failure. No state is shared between calls beyond the
 * injected service.
 */
package com.app.cna.analytics.analytics.repositoryImpl

import result.AnalyticsResult
import result.Failure
import result.Success
import com.app.cna.analytics.analytics.AnalyticsService
import com.app.cna.analytics.analytics.repository.AnalyticsRepository
import javax.inject.Inject
import events.ArticlePageViewEvent
import events.PageViewEvent
import events.SessionStartEvent

class AnalyticsRepositoryImpl @Inject constructor(
    val adobeApiServices: AnalyticsService,
) : AnalyticsRepository {

    /**
     * Analytics article page player Api Call
     */
    override suspend fun articlePagePlayerAnalytics(
        pageViewEvent: ArticlePageViewEvent,
    ): AnalyticsResult {
        try {
            // A null pageId or pageUrl is sent as an empty string rather than left out.
            val response = adobeApiServices.articlePagePlayerAnalytics(
                pageId = pageViewEvent.pageId ?: "",
                platform = "androidtv",
                appName = "cna",
                lang = "en",
                url = pageViewEvent.pageUrl ?: ""
            )
            // The safe call makes a null response fall through to Failure, as does a response that
            // does not report success.
            if (response?.isSuccessful == true)
                return Success(response.body())
            return Failure(response?.message())
        } catch (ex: Exception) {
            // Exceptions are returned as Failure, not rethrown, so callers only check the result
            // type; the message may be null.
            return Failure(ex.message)
        }
    }

    /**
     * Analytics Page View Api Call
     */
    override suspend fun fetchLandingInfo(
        pageViewEvent: PageViewEvent,
    ): AnalyticsResult {
        try {
            val response = adobeApiServices.pageViewAnalytics(
                appName = "cna",
                url = pageViewEvent.pageUrl ?: "",
                language = "en",
                platform = "androidtv",
                pageId = pageViewEvent.pageId.toString(),
            )
            if (response?.isSuccessful == true)
                return Success(response.body())
            return Failure(response?.message())
        } catch (ex: Exception) {
            return Failure(ex.message)
        }
    }

    /**
     * Analytics landing page Api Call for the watch button.
     */
    override suspend fun fetchMediaInfo(
        sessionStartEvent: SessionStartEvent
    ): AnalyticsResult {
        try {
            val response = adobeApiServices.landingPageForWatchButtonAnalytics(
                mediaId = sessionStartEvent.mediaId ?: "",
                platform = "androidtv",
                appName = "cna",
                lang = "en",
                url = sessionStartEvent.pageUrl ?: ""
            )
            if (response?.isSuccessful == true)
                return Success(response.body())
            return Failure(response?.message())
        } catch (ex: Exception) {
            return Failure(ex.message)
        }
    }

}
