/*
 * The leading slash makes Retrofit resolve the path from the host root, ignoring any path in the
 * base URL.
 */
package com.zennoren.content.network

import com.zennoren.settings.network.response.PrebidDataResponse
import retrofit2.http.GET

interface PreBidService {
    @GET("/prebid/json/prebid_configid_v2.json")
    suspend fun getPrebid(): PrebidDataResponse
}
