/*
 * Has the same fields as Type (value, match level, matched words), each nullable and read by
 * Moshi.
 */
package com.zennoren.cna.screen.profile.entities

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@Keep  @JsonClass(generateAdapter = true)
data class Uuid(
    val matchLevel: String?,
    val matchedWords: List<Any>?,
    val value: String?
)
