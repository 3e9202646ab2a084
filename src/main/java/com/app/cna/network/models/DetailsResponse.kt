/*
 * Moshi model for a details payload, a titled item with image, seasons and landing page; every
 * property is nullable, so JSON nulls decode without error.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

/**
 * Because radioStation is List<Any>, its elements decode as untyped maps, lists or primitives.
 */
@JsonClass(generateAdapter = true)
@Keep
data class DetailsResponse(
    val byline: String? = null,
    val components: String? = null,
    val description: String?,
    @Json(name = "image") val image: ImageResponse?,
    @Json(name = "landing_page") val landingPage: String?,
    @Json(name = "radio_station") val radioStation: List<Any>?,
    @Json(name = "seasons") val seasons: List<SeasonResponse>?,
    @Json(name = "smart_tv_image") val smartTvImage: SmartTvImageResponse? = null,
    val tid: String?,
    val title: String?,
    val type: String?,
    val url: String?,
    val uuid: String?
)
