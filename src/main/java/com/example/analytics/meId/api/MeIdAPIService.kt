/*
 * Declares a Retrofit endpoint that sends seven string query parameters in one suspending GET and
 * returns the raw Response wrapping a MeIdResponse body.
 */
package com.example.analytics.meId.api

import com.app.cna.network.models.MeIdResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MeIdAPIService {

    /**
     * The relative path resolves against the Retrofit base URL.
     */
    @GET("api/Profiles/GetMobileMeID")
    suspend fun getMeId(
        @Query("token") token: String,
        @Query("DeviceID") deviceID: String,
        @Query("DeviceIDType") deviceIDType: String,
        @Query("platform") platform: String,
        @Query("property") property: String,
        @Query("MeID") meID: String,
        @Query("SSOID") ssoID: String
    ): Response<MeIdResponse>
}
