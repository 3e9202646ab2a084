/*
 * Declares Retrofit GET endpoints, resolved against the client's base URL, that send every
 * argument as a query parameter and suspend until the reply arrives. All three decode into
 * AnalyticsPageViewResponse, wrapped in Response so callers can check the HTTP status first;
 * body() is null on an error status.
 */
package com.app.cna.analytics.adobe.api

import com.app.cna.analytics.adobe.entities.AnalyticsPageViewResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AdobeAnalyticAPIService {

    @GET("occnapageanalytics/pageanalytics")
    suspend fun pageVIewAnalytics(
        @Query("property") properity: String,
        @Query("path") path: String,
        @Query("sitelang") sitelang: String,
        @Query("platform") platform: String,
        @Query("uuid") uuid: String,
    ): Response<AnalyticsPageViewResponse>

    @GET("occnaarticle/analytics")
    suspend fun articlePageForPlayerAnalytics(
        @Query("id") id: String,
        @Query("platform") platform: String,
        @Query("site") site: String,
        @Query("sitelang") sitelang: String,
        @Query("path") path: String
    ): Response<AnalyticsPageViewResponse>

    @GET("occnalandingpage/analytics")
    suspend fun landingPageForWatchButtonAnalytics(
        @Query("id") id: String,
        @Query("platform") platform: String,
        @Query("site") site: String,
        @Query("sitelang") sitelang: String,
        @Query("path") path: String
    ): Response<AnalyticsPageViewResponse>

}
