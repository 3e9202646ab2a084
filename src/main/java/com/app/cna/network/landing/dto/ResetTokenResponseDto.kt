/*
 * Models a token response whose Moshi adapter is generated at compile time, nesting the decoded
 * Profile beside the token and its issued and expiry numbers.
 */
package com.app.cna.network.landing.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are nullable, so absent keys decode to null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ResetTokenResponseDto(
    @Json(name = "expiry") val expiry: Long?,
    @Json(name = "identity_provider") val identityProvider: String?,
    @Json(name = "issued") val issued: Long?,
    @Json(name = "profile") val profile: Profile?,
    @Json(name = "registered_by") val registeredBy: String?,
    @Json(name = "status") val status: Int?,
    @Json(name = "token") val token: String?
)
