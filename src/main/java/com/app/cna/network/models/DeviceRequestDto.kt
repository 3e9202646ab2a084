/*
 * Moshi request body for a device authorization call, sending client_id, scope and audience keys.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceRequestDto(
    @Json(name = "client_id") val clientId: String?,
    @Json(name = "scope") val scope: String?,
    @Json(name = "audience") val audience: String?
)
