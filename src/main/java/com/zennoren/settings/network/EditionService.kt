/*
 * Retrofit interface with one suspend call that fetches the country the server reports for the
 * caller.
 */
package com.zennoren.settings.network

import com.zennoren.content.network.response.EditionCountryResponse
import retrofit2.http.GET

interface EditionService {

    @GET("geoip/v2.1/country/me")
    suspend fun getCurrentCountry(): EditionCountryResponse
}
