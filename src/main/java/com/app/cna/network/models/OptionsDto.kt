/*
 * Moshi-decoded options made of nested attributes and two optional string lists.
 */
package com.app.cna.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time; every property is nullable, so a missing JSON key
 * decodes to null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class OptionsDto(
    @Json(name = "attributes")
    val attributes: AttributesDto?,
    @Json(name = "modal")
    val modal: List<String>?,
    @Json(name = "query")
    val query: List<String>?
)
