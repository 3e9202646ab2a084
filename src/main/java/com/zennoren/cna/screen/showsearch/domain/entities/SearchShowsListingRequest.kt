/*
 * Moshi-generated JSON model pairing a page number with a format string.
 */
package com.zennoren.cna.screen.showsearch.domain.entities

import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class SearchShowsListingRequest(
    val page: Int,
    val format: String
)
