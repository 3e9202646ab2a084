/*
 * Paging details for a list response, decoded by Moshi with snake_case keys mapped to camelCase
 * properties.
 */
package com.app.cna.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so callers must handle absent paging values.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PagerResponse(
    val count: Int?,
    @Json(name = "current_page")
    val currentPage: Int?,
    @Json(name = "items_per_page")
    val itemsPerPage: Int?,
    @Json(name = "next_page")
    val nextPage: Int?,
    val pages: Int?
)
