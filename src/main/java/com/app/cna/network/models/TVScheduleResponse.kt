/*
 * Moshi model of a TV schedule: a build date plus per-channel listings.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

/**
 * The JSON key is TVlistings, with exactly that capitalisation.
 */
@JsonClass(generateAdapter = true)
@Keep
data class TVScheduleResponse(
    @Json(name = "lastBuildDate") val lastBuildDate: String?,
    @Json(name = "TVlistings") val tvListings: List<TVListingsResponse>?
)
