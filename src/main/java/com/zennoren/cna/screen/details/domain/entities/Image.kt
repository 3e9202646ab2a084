/*
 * Describes an image with nullable string fields, read from JSON by a Moshi-generated adapter.
 */
package com.zennoren.cna.screen.details.domain.entities

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

import androidx.annotation.Keep

/**
 * Only bundle has a default value, so Kotlin code may leave it out when building an Image.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Image(
    val bundle: String? = null,
    val created: String?,
    @Json(name = "media_image")
    val mediaImage: String?,
    val name: String?,
    val thumbnail: String?
)
