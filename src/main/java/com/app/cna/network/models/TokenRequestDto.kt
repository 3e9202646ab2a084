/*
 * Moshi model of a token request carrying client_id, device_code and grant_type.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenRequestDto(
    @Json(name = "client_id") val clientId: String?,
    @Json(name = "device_code") val deviceCode: String?,
    @Json(name = "grant_type") val grantType: String?
)
