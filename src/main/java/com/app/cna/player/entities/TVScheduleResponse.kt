/*
 * Top-level schedule payload with a build time and channel listings.
 */
package com.app.cna.player.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * tvListings is non-null, so Moshi fails parsing when TVlistings is absent or null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class TVScheduleResponse(

    @Json(name = "lastBuildDate")
    val lastBuildDate: String?,

    @Json(name = "TVlistings")
    val tvListings: List<TVListings>
)
