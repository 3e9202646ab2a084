/*
 * Status code and message from a bookmark call; either may be absent from the JSON without failing
 * parsing.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class BookmarkResponse(
    @Json(name = "message")
    val message: String?,
    @Json(name = "status")
    val status: Int?
)
