/*
 * Sends a GET to a full URL supplied by the caller, which replaces the base URL.
 */
package com.zennoren.content.network

import com.zennoren.content.network.response.CiaWidgetTrackResponse

import retrofit2.http.GET
import retrofit2.http.Url

interface TrackService {
    @GET
    suspend fun trackWidgetClicked(@Url url: String): CiaWidgetTrackResponse
}
