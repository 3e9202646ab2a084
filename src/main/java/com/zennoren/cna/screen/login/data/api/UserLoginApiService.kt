/*
 * Retrofit suspend calls for sign-in, token renewal, sign-out, password reset, profile fetch and
 * bookmark lookup. Each call returns a raw Response, so a non-2xx status does not throw, and
 * callers must check the result themselves.
 */
package com.zennoren.cna.screen.login.data.api

import com.app.cna.network.landing.dto.UserProfileResponse
import com.zennoren.cna.screen.forgotpassword.entities.ForgotPasswordRequest
import com.zennoren.cna.screen.forgotpassword.entities.ForgotPasswordResponse
import com.zennoren.cna.screen.login.data.dto.UserLoginResponse
import com.zennoren.cna.screen.login.domain.entities.UserLoginRequest
import com.zennoren.cna.screen.login.data.dto.BookmarkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.zennoren.cna.screen.profile.entities.SignOutResponse
import com.zennoren.cna.screen.home.data.dto.ResetTokenResponse
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers

/**
 * Paths that start with a slash resolve from the base URL's host root and drop any base path;
 * paths without one are appended to the base URL.
 */
interface UserLoginApiService {

    /**
     * Email and password sign-in; the answer's own status says whether it was accepted.
     */
    @POST("/api/api/v2/signin")
    suspend fun userLogin(@Body username: UserLoginRequest): Response<UserLoginResponse>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null client_id or secret_key
     * sends no such key.
     */
    @GET("api/api/v2/renewtoken")
    suspend fun getNewToken(
        @Header("Authorization") authorization: String,
        @Query("client_id") clientId: String?,
        @Query("secret_key") secretKey: String?
    ): Response<ResetTokenResponse>

    @GET("api/api/v2/signout")
    suspend fun signOut(): Response<SignOutResponse>

    @POST("/api/api/v2/profile/forgot_password")
    suspend fun resetPassword(@Body forgotPasswordRequest: ForgotPasswordRequest): Response<ForgotPasswordResponse>

    @GET("/api/api/v2/profile/get")
    suspend fun getUserProfile(
        @Header("Authorization") authorization: String
    ): Response<UserProfileResponse>

    /**
     * The fixed Content-Type header is sent along with every entry in the caller's header map.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("api/api/v3/userinfo/cnarevamp")
    suspend fun myListBookmark(
        @HeaderMap headers: Map<String, String>
    ): Response<BookmarkResponse>
}
