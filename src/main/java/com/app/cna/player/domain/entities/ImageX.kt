/*
 * Describes an image decoded by Moshi; the media_image key fills mediaImage, and each field may be
 * null.
 */
package com.app.cna.player.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class ImageX(
    val created: String?,
    val description: String?,
    @Json(name = "media_image")
    val mediaImage: String?,
    val name: String?,
    val thumbnail: String?,
    val title: String?,
    val url: String?
)
