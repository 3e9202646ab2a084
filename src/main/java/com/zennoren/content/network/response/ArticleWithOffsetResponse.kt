/*
 * Gson model for a page of articles with its "offset" and "fallback" integers.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

class ArticleWithOffsetResponse(
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("fallback")
    val fallback: Int,
    @SerializedName("data")
    val article: List<ArticleResponse>
)
