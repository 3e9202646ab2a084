/*
 * Retrofit suspend endpoints that fetch the user profile and renew the token, returning bodies
 * directly so non-2xx replies throw.
 */
package com.app.cna.network.landing.services

import com.app.cna.network.landing.dto.ResetTokenResponseDto
import com.app.cna.network.landing.dto.UserProfileResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface UserLoginApiService {

    /**
     * The leading slash drops any base URL path, unlike the relative renewtoken path below.
     */
    @GET("/api/api/v2/profile/get")
    suspend fun getUserProfile(
        @Header("Authorization") authorization: String?
    ): UserProfileResponse?

    @GET("api/api/v2/renewtoken")
    suspend fun getNewToken(
        @Header("Authorization") authorization: String?,
        @Query("client_id") clientId: String?,
        @Query("secret_key") secretKey: String
    ): ResetTokenResponseDto?
}
