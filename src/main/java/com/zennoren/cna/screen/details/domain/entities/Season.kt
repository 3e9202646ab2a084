/*
 * Holds a season's id, name and episode count as read from JSON, with episode_count mapped to
 * episodeCount and every field nullable.
 */
package com.zennoren.cna.screen.details.domain.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Season(
    @Json(name = "episode_count")
    val episodeCount: Int?,
    val id: String?,
    val name: String?
)
