/*
 * Gson model that pairs one topic category with its list of trending topic entries.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class MoreTrendingTopicResponse(
    @SerializedName("topic_category")
    val topicCategory: String,
    @SerializedName("topics")
    val topics: List<TrendingTopicResponse>
)
