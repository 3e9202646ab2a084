/*
 * Retrofit interface for the user info and profile reward endpoints. Each call is a suspend
 * function returning a Retrofit Response, so HTTP error statuses arrive as unsuccessful responses,
 * not exceptions, and callers must check isSuccessful.
 */
package com.zennoren.account.network

import com.zennoren.account.network.response.UserInfoResponse
import com.zennoren.account.network.response.UserMeRewards
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface UserInfoService {
    @GET("api/api/v3/userinfo/cnarevamp")
    @Headers(
        "Cache-Control: no-cache",
        "content-type: application/json",
        "authorization_required: true",
    )
    suspend fun getUserInfoRevamp(): Response<UserInfoResponse>

    @Headers(
        "content-type: application/json",
        "authorization_required: true",
    )
    /**
     * Posts to the same path the GET reads, sending a UserInfoResponse as the body. The reply body
     * is left untyped as Any.
     */
    @POST("api/api/v3/userinfo/cnarevamp")
    suspend fun updateUserInfoRevamp(@Body userInfo: UserInfoResponse): Response<Any>

    @GET("api/api/v2/profile/reward")
    @Headers(
        "Cache-Control: no-cache",
        "authorization_required: true",
    )
    suspend fun getUserMeRewards(
        @Query("client_id") clientId: String,
        @Query("secret_key") secretKey: String
    ): Response<UserMeRewards>
}
