package com.app.cna.network.models

import D8.i_2
import D8.l_2
import androidx.annotation.Keep

/**
 * Only byline, components and smartTvImage default to null; every other field must be passed
 * explicitly, even when it is null.
 */
@l_2(generateAdapter = true)
@Keep
data class DetailsResponse(
    val byline: String? = null,
    val components: String? = null,
    val description: String?,
    @i_2(name = "image") val image: ImageResponse?,
    @i_2(name = "landing_page") val landingPage: String?,
    @i_2(name = "radio_station") val radioStation: List<Any>?,
    @i_2(name = "seasons") val seasons: List<SeasonResponse>?,
    @i_2(name = "smart_tv_image") val smartTvImage: SmartTvImageResponse? = null,
    val tid: String?,
    val title: String?,
    val type: String?,
    val url: String?,
    val uuid: String?
)
