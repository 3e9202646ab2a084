/*
 * Image metadata read by a Moshi-generated adapter; only bundle has a default, null, and
 * media_image maps to mediaImage.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class ImageResponse(
    val bundle: String? = null,
    val created: String?,
    @Json(name = "media_image") val mediaImage: String?,
    val name: String?,
    val thumbnail: String?
)
