/*
 * Declares the Retrofit calls for paged entity lists and for term details. Each call suspends
 * until the body has been parsed into its response type.
 */
package com.zennoren.content.network

import com.zennoren.content.network.response.TopicDetailsResponse
import com.zennoren.content.network.response.EvneBexResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EvneBexService {

    /**
     * Retrofit leaves null filters out of the query. Encoded values are sent as given, so callers
     * must escape them first. The sort value sets the publish-date direction.
     */
    @GET("api/v1/entity-list?_format=json")
    suspend fun getEvneBex(
        @Query("page") page: Int,
        @Query("topic") topic: String?,
        @Query("type", encoded = true) type: String?,
        @Query("category", encoded = true) category: String?,
        @Query("sort[publishdate][direction]", encoded = true) sort: String?
    ): EvneBexResponse

    /**
     * Same endpoint as getEvneBex, filtered by programme instead of topic.
     */
    @GET("api/v1/entity-list?_format=json")
    suspend fun getVideoProgramEvneBex(
        @Query("page") page: Int,
        @Query("programme") programme: String?,
        @Query("type", encoded = true) type: String?,
        @Query("category", encoded = true) category: String?,
        @Query("sort[publishdate][direction]", encoded = true) sort: String?
    ): EvneBexResponse

    /**
     * The id fills the path segment, and the JSON array reply is mapped to a list.
     */
    @GET("api/v1/term/{id}")
    suspend fun getTopicDetails(
        @Path("id") id: String?
    ): List<TopicDetailsResponse>
}
