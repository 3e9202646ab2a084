/*
 * A Moshi-generated adapter reads a nullable value with its match level and matched words.
 */
package com.zennoren.cna.screen.profile.entities

import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@Keep @JsonClass(generateAdapter = true)
data class Type(
    val matchLevel: String?,
    val matchedWords: List<Any>?,
    val value: String?
)
