/*
 * Moshi's generated adapter parses one episode entry from a season's results into this model, and
 * the @Json names map the API's snake_case keys onto camelCase properties.
 */
package com.app.cna.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SeasonEpisodeResultResponse(
    @Json(name = "content_origin") val contentOrigin: String?,
    val duration: String?,
    val id: String?,
    val image: ImageResponse?,
    @Json(name = "media_type") val mediaType: String?,
    val name: String?,
    @Json(name = "program_link") val programLink: String?,
    val programme: ProgrammeResponse?,
    val title: String?,
    val type: String?,
    val url: String?,
    val uuid: String?,
    var playheadPosition: Long = 0L,
)
