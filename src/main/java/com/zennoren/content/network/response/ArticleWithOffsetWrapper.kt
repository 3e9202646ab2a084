/*
 * Holds the article page from the "result" key, defaulting to null.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

class ArticleWithOffsetWrapper(
    @SerializedName("result")
    val data: ArticleWithOffsetResponse? = null
)
