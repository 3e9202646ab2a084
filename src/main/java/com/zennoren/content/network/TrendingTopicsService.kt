/*
 * Declares the Retrofit calls for trending topics, for more topics and for a term lookup by id.
 * Each call returns a parsed list.
 */
package com.zennoren.content.network

import com.zennoren.content.network.response.MoreTrendingTopicResponse
import com.zennoren.content.network.response.TopicResponse
import com.zennoren.content.network.response.TrendingTopicResponse

import retrofit2.http.GET
import retrofit2.http.Path

interface TrendingTopicsService {
    /**
     * Neither topic list takes parameters, because the format query is fixed in the path.
     */
    @GET("api/v1/trending-topics?_format=json")
    suspend fun getTrendingTopics(): List<TrendingTopicResponse>

    @GET("api/v1/more-topics?_format=json")
    suspend fun getMoreTrendingTopics(): List<MoreTrendingTopicResponse>

    /**
     * Same term endpoint as EvneBexService.getTopicDetails, mapped here to TopicResponse.
     */
    @GET("api/v1/term/{id}")
    suspend fun getTopicName(
        @Path("id") id: String?
    ): List<TopicResponse>
}
