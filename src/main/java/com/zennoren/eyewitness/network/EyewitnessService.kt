/*
 * Retrofit declaration of three suspending POST calls: story upload, coordinate-to-address lookup
 * and country lookup, resolved against the Retrofit base URL.
 */
package com.zennoren.eyewitness.network

import com.zennoren.eyewitness.model.CountryResponse
import com.zennoren.eyewitness.model.LocationResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface EyewitnessService {

    /**
     * Wrapping in Response means HTTP error statuses return normally, so callers must check them.
     */
    @POST("api/v1/story/submit")
    suspend fun uploadEyewitness(@Body body: RequestBody): Response<ResponseBody>

    @FormUrlEncoded
    @POST("api/v1/location/address")
    suspend fun fetchLocationAddress(@Field("lat") lat: String, @Field("lng") lng: String): LocationResponse

    @Headers("Cache-Control: no-cache", "content-type: application/x-www-form-urlencoded")
    @POST("api/v1/location/country")
    suspend fun fetchCountryName(): CountryResponse
}
