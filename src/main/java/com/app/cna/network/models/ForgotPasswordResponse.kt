/*
 * Moshi parses the forgot-password reply into this class; every field is nullable, so any of them
 * may be absent.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPasswordResponse(
    @Json(name = "expiryInHours") val expiryInHours: Int?,
    @Json(name = "status") val status: Int?,
    @Json(name = "verificationEmail") val verificationEmail: String?,
    @Json(name = "error") val error: String?
)
