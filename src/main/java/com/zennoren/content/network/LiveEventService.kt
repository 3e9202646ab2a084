/*
 * Reads live-event updates for a source. The token is passed as a header, and limit caps the
 * number of items.
 */
package com.zennoren.content.network

import com.zennoren.content.network.response.LiveEventWrapper
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface LiveEventService {

    @GET("v1/update_server/event/{source}/news/")
    suspend fun getEvents(
        @Header("token") token: String,
        @Path("source") source: String,
        @Query("limit") limit: Int
    ): LiveEventWrapper

    /**
     * Same endpoint with keypoint_news=1 fixed in the path. Retrofit appends limit after it,
     * giving ?keypoint_news=1&limit=N.
     */
    @GET("v1/update_server/event/{source}/news/?keypoint_news=1")
    suspend fun getKeyPoints(
        @Header("token") token: String,
        @Path("source") source: String,
        @Query("limit") limit: Int
    ): LiveEventWrapper
}
