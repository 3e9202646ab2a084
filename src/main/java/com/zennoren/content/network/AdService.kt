/*
 * One Retrofit GET to channels-json.cgi that sends the map as query parameters and returns raw
 * JSON.
 */
package com.zennoren.content.network

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface AdService {

    @GET("/main/channels-json.cgi")
    fun getGrapShot(
        @QueryMap params: Map<String, String>
    ): Call<JsonObject>
}
