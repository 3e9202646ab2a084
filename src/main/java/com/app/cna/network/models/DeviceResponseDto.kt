package com.app.cna.network.models

import D8.i_2
import D8.l_2

/**
 * expiresIn and interval are held as strings, so parse them before doing any timing arithmetic.
 */
@l_2(generateAdapter = true)
data class DeviceResponseDto(
    @i_2(name = "device_code") val deviceCode: String?,
    @i_2(name = "user_code") val userCode: String?,
    @i_2(name = "verification_uri") val verificationUri: String?,
    @i_2(name = "verification_uri_complete") val verificationUriComplete: String?,
    @i_2(name = "expires_in") val expiresIn: String?,
    @i_2(name = "interval") val interval: String?
)
