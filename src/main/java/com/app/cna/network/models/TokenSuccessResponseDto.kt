/*
 * Holds a successful token reply decoded by Moshi's generated adapter, which maps the snake_case
 * JSON keys to these properties; every field is nullable, so absent keys decode to null.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenSuccessResponseDto(
    @Json(name = "access_token") val accessToken: String?,
    @Json(name = "refresh_token") val refreshToken: String?,
    @Json(name = "id_token") val idToken: String?,
    @Json(name = "token_type") val tokenType:String?,
    @Json(name = "expires_in") val expiresIn: String?
)
