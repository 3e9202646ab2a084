/*
 * Gson model for one content type filter, read from JSON id and title.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class FilterContentTypeResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
)
