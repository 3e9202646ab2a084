/*
 * Holds one popular search term, read from a JSON key called name.
 */
package com.app.cna.network.searchPage

import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class PopularSearchResponse(
    val name: String?
)
