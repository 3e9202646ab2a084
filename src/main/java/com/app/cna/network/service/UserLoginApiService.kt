/*
 * Retrofit interface for account operations: sign-in, sign-up, user-exists checks, password reset,
 * profile, token renewal, sign-out and reading or writing bookmarks. Calls that need
 * authentication take the whole Authorization header value as a per-call argument. All calls
 * return Response, so HTTP failures must be checked by the caller. Some paths start with a slash
 * and resolve from the host root, while the others resolve under the base URL's path.
 */
package com.app.cna.network.service

import com.app.cna.network.models.BookmarkDataResponse
import com.app.cna.network.models.BookmarkRequest
import com.app.cna.network.models.BookmarkResponse
import com.app.cna.network.models.ForgotPasswordRequest
import com.app.cna.network.models.ForgotPasswordResponse
import com.app.cna.network.models.ResetTokenResponseDto
import com.app.cna.network.models.SignOutResponse
import com.app.cna.network.models.SignUpRequest
import com.app.cna.network.models.SignUpResponse
import com.app.cna.network.models.UserLoginRequest
import com.app.cna.network.models.UserLoginResponse
import com.app.cna.network.models.UserProfileResponse
import com.app.cna.network.models.VerifyUserRequest
import com.app.cna.network.models.VerifyUserResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface UserLoginApiService {

    /**
     * The leading slash makes this path absolute, unlike signup and userexist, which are appended
     * to the base URL's path.
     */
    @POST("/api/api/v2/profile/forgot_password")
    suspend fun resetPassword(@Body forgotPasswordRequest: ForgotPasswordRequest): Response<ForgotPasswordResponse>

    @POST("/api/api/v2/signin")
    suspend fun userLogin(@Body username: UserLoginRequest): Response<UserLoginResponse>

    @POST("api/api/v2/signup")
    suspend fun userSignUp(@Body username: SignUpRequest): Response<SignUpResponse>

    /**
     * The fixed Content-Type header pairs with the JSON body; the same path read through GET by
     * myListBookmark is written here through POST.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("api/api/v3/userinfo/cnarevamp")
    suspend fun getBookmarkItem(
        @Header("Authorization") authorization: String,
        @Body bookmarkRequest: BookmarkRequest
    ): Response<BookmarkResponse>

    @POST("api/api/v2/userexist")
    suspend fun verifyUser(@Body username: VerifyUserRequest): Response<VerifyUserResponse>

    @GET("/api/api/v2/profile/get")
    suspend fun getUserProfile(@Header("Authorization") authorization: String): Response<UserProfileResponse>

    /**
     * The client credentials travel as query parameters alongside the current Authorization
     * header.
     */
    @GET("api/api/v2/renewtoken")
    suspend fun getNewToken(
        @Header("Authorization") authorization: String,
        @Query("client_id") clientId: String,
        @Query("secret_key") secretKey: String
    ): Response<ResetTokenResponseDto>

    /**
     * No Authorization header is passed here, so any session identification has to come from
     * elsewhere in the client.
     */
    @GET("api/api/v2/signout")
    suspend fun signOut(): Response<SignOutResponse>

    /**
     * HeaderMap lets the caller supply Authorization and any other headers as one map; the fixed
     * Content-Type is still added.
     */
    @GET("api/api/v3/userinfo/cnarevamp")
    @Headers("Content-Type: application/json;charset=UTF-8")
    suspend fun myListBookmark(@HeaderMap headers: Map<String, String>):Response<BookmarkDataResponse>
}
