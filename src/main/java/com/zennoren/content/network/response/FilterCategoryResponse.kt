/*
 * Gson model for one filter category, where the JSON key tid fills id.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class FilterCategoryResponse(
    @SerializedName("tid")
    val id: String,
    @SerializedName("name")
    val name: String,
)
