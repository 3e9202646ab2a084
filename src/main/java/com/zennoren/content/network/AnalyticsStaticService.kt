/*
 * Fetches two static JSON files. The first is parsed into a MixPanel config. The second comes back
 * as the raw HTTP response, so the caller checks its status and must read and close the body.
 */
package com.zennoren.content.network

import com.zennoren.content.model.mixpanel.MixPanelResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

interface AnalyticsStaticService {
    @GET("static/mixpanel.json")
    suspend fun getMixPanelConfig(): MixPanelResponse

    @GET("static/action_events_config.json")
    suspend fun getActionJsonConfig(): Response<ResponseBody>
}
