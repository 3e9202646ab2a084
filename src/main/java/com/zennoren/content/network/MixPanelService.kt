/*
 * Retrofit endpoint that loads the Mixpanel configuration from static/mixpanel.json, relative to
 * the base URL.
 */
package com.zennoren.content.network

import com.zennoren.content.model.mixpanel.MixPanelResponse
import retrofit2.http.GET

interface MixPanelService {
    @GET("static/mixpanel.json")
    suspend fun getMixPanelConfig(): MixPanelResponse
}
