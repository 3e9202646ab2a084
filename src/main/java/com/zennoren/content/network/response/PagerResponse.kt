/*
 * Gson model of paging metadata whose JSON keys differ from the property names, for example count
 * maps to totalItems and current_page to page.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class PagerResponse(
    @SerializedName("count")
    val totalItems: Int,
    @SerializedName("pages")
    val pagesCount: Int,
    @SerializedName("items_per_page")
    val itemsPerPage: Int,
    @SerializedName("current_page")
    val page: Int,
)
