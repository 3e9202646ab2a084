/*
 * Carries the paging data of a show search reply; all five fields are non-null Ints without
 * defaults, so each must be present in the JSON.
 */
package com.app.cna.network.searchShows

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class Pager(
    val count: Int,
    @Json(name = "current_page") val currentPage: Int,
    @Json(name = "items_per_page") val itemsPerPage: Int,
    @Json(name = "next_page") val nextPage: Int,
    val pages: Int
)
