/*
 * Moshi request body for a password reset; the generated adapter maps each property to the
 * snake_case JSON key in its annotation.
 */
package com.zennoren.cna.screen.forgotpassword.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPasswordRequest(
    @Json(name = "email") val email: String,
    @Json(name ="client_id") var clientId: String?,
    @Json(name ="secret_key")  var secretKey: String?,
    @Json(name = "return_url") var returnUrl: String?
)
