/*
 * Moshi-parsed reply to a password-reset request; every field is nullable, so a missing key
 * becomes null instead of failing parsing.
 */
package com.zennoren.cna.screen.forgotpassword.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForgotPasswordResponse(
    @param:Json(name = "expiryInHours") val expiryInHours: Int?,
    @param:Json(name = "status") val status: Int?,
    @param:Json(name = "verificationEmail") val verificationEmail: String?,
    @param:Json(name = "error") val error: String?
)
