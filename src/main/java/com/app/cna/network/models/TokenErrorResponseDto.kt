/*
 * Moshi model of a token error body, reading error and error_description into nullable fields.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenErrorResponseDto(
    @Json(name = "error") val error: String?,
    @Json(name = "error_description") val errorDescription: String?
)
