/*
 * Declares two Retrofit GET calls that take their query parameters from a map. One suspends and
 * returns a parsed UidResponse, and the other returns a Call to run later that yields raw JSON.
 */
package com.zennoren.analytics.api360

import com.zennoren.content.network.response.UidResponse
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface API360MeIdService {

    @GET("api/Profiles/GetMobileMeID")
    suspend fun get360MeIdService(@QueryMap additionalParams: Map<String, String>): UidResponse

    @GET("api/Profiles/GetSegments")
    fun getMeIDSegService(@QueryMap additionalParams: Map<String, String>): Call<JsonObject>
}
