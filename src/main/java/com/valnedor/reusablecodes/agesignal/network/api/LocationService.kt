/*
 * Declares one suspending Retrofit GET for the user's location.
 */
package com.valnedor.reusablecodes.agesignal.network.api

import com.valnedor.reusablecodes.agesignal.network.model.LocationResponse
import retrofit2.Response
import retrofit2.http.GET

interface LocationService {

    /**
     * Returning Response means HTTP error codes don't throw.
     */
    @GET("mobileapp/location_default.json")
    suspend fun fetchUserLocation(): Response<LocationResponse>
}
