/*
 * Declares the Retrofit calls that read, count, filter and write user preference data, with the
 * preference kind placed in a path segment. Calls returning Response let callers check the HTTP
 * status themselves. The count calls return bodies directly, so Retrofit raises an exception on
 * non-2xx replies.
 */
package com.zennoren.userdatahub.network

import com.zennoren.userdatahub.network.request.FilterUserPreferenceRequest
import com.zennoren.userdatahub.network.request.LikeCountRequest
import com.zennoren.userdatahub.network.request.UserDataHubRequest
import com.zennoren.userdatahub.network.response.LikeCountResponse
import com.zennoren.userdatahub.network.response.UserDataHubResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface UserDataHubService {

    /**
     * Both values fill path segments, URL-encoded by default, so "likes" and "42" give
     * api/likes/v1/42.
     */
    @GET("api/{user_preference}/v1/{user_id}")
    suspend fun getUserPreferences(
        @Path("user_preference") userPreference: String,
        @Path("user_id") userId: String,
    ): Response<UserDataHubResponse>

    /**
     * The literal n comes before the segment, so "likes" requests api/nlikes/v1/{id}.
     */
    @GET("api/n{user_preference}/v1/{id}")
    suspend fun getNumberOfUserPreferences(
        @Path("user_preference") userPreference: String,
        @Path("id") id: String
    ): LikeCountResponse?

    @POST("api/n{user_preference}/v1")
    suspend fun getMultipleNumberOfUserPreferences(
        @Path("user_preference") userPreference: String,
        @Body requests: List<LikeCountRequest>
    ): List<LikeCountResponse>?

    @POST("api/{user_preference}/filter/v1/{user_id}")
    suspend fun filterUserPreference(
        @Path("user_preference") userPreference: String,
        @Path("user_id") userId: String,
        @Body userDataHubRequest: FilterUserPreferenceRequest
    ): Response<UserDataHubResponse>

    /**
     * Uses the same path as getUserPreferences; only the HTTP method and the body differ.
     */
    @POST("api/{user_preference}/v1/{user_id}")
    suspend fun createOrUpdatePreference(
        @Path("user_preference") userPreference: String,
        @Path("user_id") userId: String,
        @Body userDataHubRequest: UserDataHubRequest
    ): Response<UserDataHubResponse>
}
