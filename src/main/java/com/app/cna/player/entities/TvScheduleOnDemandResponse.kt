/*
 * Holds one on-demand item's metadata as parsed by a Moshi-generated adapter, with each property
 * named after its JSON key.
 */
package com.app.cna.player.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so explicit JSON nulls parse without error.
 */
@JsonClass(generateAdapter = true)
@Keep
data class TvScheduleOnDemandResponse(

    @Json(name = "urlAlias")
    val urlAlias: String?,

    @Json(name = "topicId")
    val topicId: Int?,

    @Json(name = "thumbnail")
    val thumbnail: String?,

    @Json(name = "landingPage")
    val landingPage: Int?,

    @Json(name = "title")
    val title: String?,

    @Json(name = "uuid")
    val uuid: String?,

    @Json(name = "url")
    val url: String?,
)
