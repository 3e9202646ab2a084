/*
 * Top-level bookmark payload whose non-null cnarevamp key must be present, or Moshi parsing fails.
 */
package com.app.cna.network.models

import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class BookmarkDataResponse(
    val cnarevamp: Cnarevamp
)
