/*
 * Carries paging counters for a list response, read by a Moshi-generated adapter from snake_case
 * JSON keys.
 */
package com.zennoren.cna.screen.details.domain.entities

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

import androidx.annotation.Keep

/**
 * Every field is nullable, so callers must handle absent paging values.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Pager(
    val count: Int?,
    @Json(name = "current_page")
    val currentPage: Int?,
    @Json(name = "items_per_page")
    val itemsPerPage: Int?,
    @Json(name = "next_page")
    val nextPage: Int?,
    val pages: Int?
)
