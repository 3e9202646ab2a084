/*
 * Renames JSON key class, a Kotlin keyword, to className; list and entries nullable.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class AttributesDto(
        @Json(name = "class")
        val className: List<String?>?
)
