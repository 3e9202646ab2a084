/*
 * Network body for a forgot-password request; only email is non-null, and the other three fields
 * are mutable.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPasswordRequest(
    @Json(name = "email") val email: String,
    @Json(name = "client_id") var clientId: String?,
    @Json(name = "secret_key") var secretKey: String?,
    @Json(name = "return_url") var returnUrl: String?
)
