/*
 * A result item parsed by Moshi that pairs a nested Programme with title, URL, view mode and
 * webview fields.
 */
package com.zennoren.cna.screen.shows.domain.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * brief, image and imageMobile are typed Any?, so any JSON shape is accepted for them.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Results(
    val brief: Any?,
    val image: Any?,
    @Json(name = "image_mobile") val imageMobile: Any?,
    val programme: Programme?,
    val title: String?,
    val url: String?,
    val uuid: String?,
    @Json(name = "view_mode") val viewMode: String?,
    @Json(name = "webview") val webView: String?
)
