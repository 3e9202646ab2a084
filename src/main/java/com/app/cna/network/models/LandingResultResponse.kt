/*
 * Carries a landing result: its title, url, uuid and the "layout" array. Every field may be null
 * when its key is absent.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class LandingResultResponse(
    @Json(name = "title")
    val title: String?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "layout")
    val layoutDtoList: List<LayoutResponse>?,
    @Json(name = "uuid")
    val uuid: String?,
)
