/*
 * Retrofit interface that asks the server to translate a deep-link path, sent as the path query
 * parameter, into its metadata.
 */
package com.zennoren.settings.network

import com.zennoren.settings.network.response.DeepLinkMetaDataResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface DeepLinkService {

    @GET("api/v1/translate-path")
    @Headers(
        "CONNECT_TIMEOUT:3000",
        "READ_TIMEOUT:3000",
        "WRITE_TIMEOUT:3000",
        "Cache-Control: No-Cache"
    )
    suspend fun translateDeeplinkPath(@Query("path") path: String): DeepLinkMetaDataResponse
}
