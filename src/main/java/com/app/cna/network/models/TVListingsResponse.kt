/*
 * Moshi model of one channel's listings: its name and its programmes.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

/**
 * Both fields are nullable, so missing keys give null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class TVListingsResponse(
    @Json(name = "channel") val channel: String?,
    @Json(name = "programmes") val programmes: List<ScheduleProgrammeResponse>?
)
