/*
 * Gson model pairing an optional list of live event news with a count.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class LiveEventDataResponse(
    @SerializedName("news")
    val news: List<LiveEventResponse>? = null,
    @SerializedName("count")
    val count: Int
)
