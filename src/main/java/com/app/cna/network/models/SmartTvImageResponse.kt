/*
 * Moshi model of a response holding one media_image string.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

/**
 * The = null default lets the key be absent.
 */
@JsonClass(generateAdapter = true)
@Keep
data class SmartTvImageResponse(
    @Json(name = "media_image") val mediaImage: String? = null
)
