/*
 * Holds one optional image reference read from the media_image key, null by default.
 */
package com.zennoren.cna.screen.details.domain.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class SmartTvImage(
    @Json(name = "media_image") val mediaImage: String? = null
)
