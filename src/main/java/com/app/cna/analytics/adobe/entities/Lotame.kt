/*
 * Decoding fails when the capitalised ClientID key or seg is absent or null.
 */
package com.app.cna.analytics.adobe.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Lotame(
    @Json(name = "ClientID")
    val clientID: String,
    val seg: List<String>
)
