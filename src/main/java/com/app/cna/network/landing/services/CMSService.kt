/*
 * Retrofit suspend endpoints for landing pages, components, the user profile and token renewal;
 * the methods share no state.
 */
package com.app.cna.network.landing.services

import com.app.cna.network.landing.dto.ComponentResponseDto
import com.app.cna.network.landing.dto.LandingResponseDto
import com.app.cna.network.landing.dto.ResetTokenResponseDto
import com.app.cna.network.models.UserProfileResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CMSService {

    /**
     * Same path as the next method; the Response wrapper returns HTTP errors as a value instead of
     * throwing.
     */
    @GET("api/v2/landing/{id}")
    suspend fun fetchLanding(@Path(value = "id") id: String): Response<LandingResponseDto?>

    @GET("api/v2/landing/{id}")
    suspend fun getCarouselLandingApi(@Path("id") id : String): Response<LandingResponseDto?>

    /**
     * encoded = true inserts uuid unescaped; a null uuid makes Retrofit throw, while a null
     * viewMode just omits the query.
     */
    @GET("api/v2/component/{uuid}")
    suspend fun getComponentApiData(
        @Path(
            value = "uuid",
            encoded = true
        ) uuid: String?, @Query("viewMode") viewMode: String?
    ): Response<ComponentResponseDto?>

    /**
     * The leading slash resolves from the host root rather than the base URL path; without a
     * Response wrapper, non-2xx replies throw.
     */
    @GET("/api/api/v2/profile/get")
    suspend fun getUserProfile(@Header("Authorization") authorization: String?): UserProfileResponse?

    @GET("api/api/v2/renewtoken")
    suspend fun getNewToken(
        @Header("Authorization") authorization: String?,
        @Query("client_id") clientId: String?,
        @Query("secret_key") secretKey: String
    ): ResetTokenResponseDto?
}
