/*
 * Holds a season's id, name and episode count as parsed by a Moshi generated adapter.
 */
package com.app.cna.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so a missing key yields null rather than failing the parse.
 */
@Keep
@JsonClass(generateAdapter = true)
data class SeasonResponse(
    @Json(name = "episode_count") val episodeCount: Int?,
    @Json(name = "id")  val id: String?,
    @Json(name = "name") val name: String?
)
