/*
 * Image record nested inside HeroVideos and read by a Moshi-generated adapter; media_image maps to
 * mediaImage, and every value may be null.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class ImageX(
    val created: String?,
    val description: String?,
    @Json(name = "media_image") val mediaImage: String?,
    val name: String?,
    val thumbnail: String?,
    val title: String?,
    val url: String?
)
