/*
 * Declares the Retrofit endpoints for article, page-view and landing-page analytics, plus the MeID
 * lookup. Each endpoint is a suspend call whose @Query arguments become URL query parameters. Each
 * returns a raw Response<RTResponse>, so callers must check the HTTP status and handle a null body
 * themselves.
 */
package com.app.cna.analytics.analytics

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AnalyticsService {
    @GET("occnaarticle/analytics")
    suspend fun articlePagePlayerAnalytics(
        @Query("id") id: String,
        @Query("platform") platform: String,
        @Query("site") site: String,
        @Query("sitelang") sitelang: String,
        @Query("path") path: String
    ): Response<RTResponse>

    @GET("occnapageanalytics/pageanalytics")
    suspend fun pageViewAnalytics(
        @Query("property") property: String,
        @Query("path") path: String,
        @Query("sitelang") sitelang: String,
        @Query("platform") platform: String,
        @Query("uuid") uuid: String
    ): Response<RTResponse>

    @GET("occnalandingpage/analytics")
    suspend fun landingPageForWatchButtonAnalytics(
        @Query("id") id: String,
        @Query("platform") platform: String,
        @Query("site") site: String,
        @Query("sitelang") sitelang: String,
        @Query("path") path: String
    ): Response<RTResponse>

    /**
     * The token, the device ids and the SSO id all travel as query parameters of this GET request.
     */
    @GET("api/Profiles/GetMobileMeID")
    suspend fun getMeId(
        @Query("token") token: String,
        @Query("DeviceID") deviceID: String,
        @Query("DeviceIDType") deviceIDType: String,
        @Query("platform") platform: String,
        @Query("property") property: String,
        @Query("MeID") meID: String,
        @Query("SSOID") ssoID: String
    ): Response<RTResponse>
}
