/*
 * Wraps the landing JSON, and a missing or null "result" key deserializes to null.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class LandingResponse(
    @Json(name = "result")
    val result: LandingResultResponse?
)
