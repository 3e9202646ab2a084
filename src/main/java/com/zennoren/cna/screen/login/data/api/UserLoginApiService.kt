package com.zennoren.cna.screen.login.data.api

import com.zennoren.cna.screen.home.data.dto.UserProfileResponse
import com.zennoren.cna.screen.login.data.dto.BookmarkResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers

interface UserLoginApiService {

    /**
     * The leading slash resolves from the host root, ignoring any path in the base URL.
     */
    @GET("/api/api/v2/profile/get")
    suspend fun getUserProfile(
        @Header("Authorization") authorization: String
    ): Response<UserProfileResponse>

    /**
     * Without a leading slash, this path is relative to the base URL's path.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("api/api/v3/userinfo/cnarevamp")
    suspend fun myListBookmark(
        @HeaderMap headers: Map<String, String>
    ): Response<BookmarkResponse>
}
