/*
 * Details payload parsed by Moshi: @JsonClass generates its adapter, and @Json maps snake_case
 * keys such as landing_page and smart_tv_image onto camelCase properties. Every field is nullable;
 * byline, components and smartTvImage also default to null when their keys are absent.
 */
package com.zennoren.cna.screen.details.domain.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DetailsResponse(
    val byline: String? = null,
    val components: String? = null,
    val description: String?,
    @Json(name = "image")
    val image: Image?,
    @Json(name = "landing_page")
    val landingPage: String?,
    @Json(name = "radio_station")
    val radioStation: List<Any?>?,
    @Json(name = "seasons")
    val seasons: List<Season>?,
    @Json(name = "smart_tv_image")
    val smartTvImage: SmartTvImage? = null,
    val tid: String?,
    val title: String?,
    val type: String?,
    val url: String?,
    val uuid: String?,
)
