/*
 * Holds one parsed episode item from a season listing; every JSON field is nullable, so missing
 * keys yield null instead of failing parsing.
 */
package com.zennoren.cna.screen.details.domain.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Result(
    @Json(name = "content_origin")
    val contentOrigin: String?,
    val duration: String?,
    val id: String?,
    val image: Image?,
    @Json(name = "media_type")
    val mediaType: String?,
    val name: String?,
    @Json(name = "program_link")
    val programLink: String?,
    val programme: Programme?,
    val title: String?,
    val type: String?,
    val url: String?,
    val uuid: String?,

    var playheadPosition: Long = 0L
)
