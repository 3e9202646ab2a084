/*
 * Moshi model for the device authorization reply: device code, user code and verification URIs.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * expiresIn and interval are held as strings, so parse them before numeric use.
 */
@JsonClass(generateAdapter = true)
data class DeviceResponseDto(
    @Json(name = "device_code") val deviceCode: String?,
    @Json(name = "user_code") val userCode: String?,
    @Json(name = "verification_uri") val verificationUri: String?,
    @Json(name = "verification_uri_complete") val verificationUriComplete: String?,
    @Json(name = "expires_in") val expiresIn: String?,
    @Json(name = "interval") val interval: String?
)
