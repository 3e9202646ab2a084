/*
 * Holds paging metadata parsed by Moshi's generated adapter, which maps the snake_case keys. All
 * five Int fields are required, so a missing key makes parsing fail.
 */
package com.zennoren.cna.entities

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
