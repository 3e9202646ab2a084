/*
 * Fetches the SDK config JSON and returns the body directly, so a non-2xx reply throws
 * HttpException.
 */
package com.app.cna.network.service

import com.app.cna.common.data.SDKConfigResponse

import retrofit2.http.GET

interface SdkConfigApiService {
    @GET("static/sdk_config.json")
    suspend fun getSDKConfig(): SDKConfigResponse
}
