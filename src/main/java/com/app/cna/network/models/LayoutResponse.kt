/*
 * Wraps one entry of the layout array, and its "layout_section" object may be null.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class LayoutResponse(
    @Json(name = "layout_section")
    val layoutSectionDto: LayoutSectionResponse?
)
