/*
 * Groups the programmes listed for one channel within a schedule response.
 */
package com.app.cna.player.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable, so callers must handle a missing channel.
 */
@JsonClass(generateAdapter = true)
@Keep
data class TVListings(

    @Json(name = "channel")
    val channel: String?,

    @Json(name = "programmes")
    val programmes: List<Programme>?
)
