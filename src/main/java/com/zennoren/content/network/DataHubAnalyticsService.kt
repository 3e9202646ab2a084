/*
 * Fetches visual-story analytics from a single endpoint, using its own copy of the query keys.
 */
package com.zennoren.content.network

import com.zennoren.content.model.analytics.DataHubAnalyticsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface DataHubAnalyticsService {

    /**
     * path is sent as given, so reserved characters must already be escaped. The sentFrom argument
     * goes out under the division key.
     */
    @GET("lanvobex")
    suspend fun getVisualStoriesAnalytics(
        @Query(QUERY_PARAM_ID) id: Int,
        @Query(value = QUERY_PARAM_PATH, encoded = true) path: String,
        @Query(MOBILE_TYPE) mobileType: String,
        @Query(QUERY_PARAM_SITE) site: String,
        @Query(DIVISION) sentFrom: String,
    ): DataHubAnalyticsResponse

    /**
     * These values match the same-named keys in AnalyticsService, but the two sets are separate:
     * editing one does not change the other.
     */
    companion object {
        const val QUERY_PARAM_ID = "id"
        const val QUERY_PARAM_PATH = "path"
        const val QUERY_PARAM_SITE = "site"
        const val MOBILE_TYPE = "platform"
        const val DIVISION = "division"
    }
}
