/*
 * Declares Retrofit suspend GET calls that load the SDK age config and a fake age signal response.
 */
package com.valnedor.reusablecodes.agesignal.network.api

import com.valnedor.reusablecodes.agesignal.network.model.FakeSignalDataResponse
import com.valnedor.reusablecodes.agesignal.network.model.SdkConfigResponse
import retrofit2.http.GET
import retrofit2.http.Url

internal interface ConfigApi {
    @GET
    suspend fun fetchAgeConfig(
        @Url url: String
    ): SdkConfigResponse

    @GET("api/charles/map/local")
    suspend fun fetchFakeAgeSignal(): FakeSignalDataResponse
}
