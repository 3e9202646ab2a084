/*
 * Moshi model of the sign-up reply. @Json ties each property to its JSON key, and toSignUpData
 * copies it into SignUpData.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

/**
 * All properties are nullable, so a missing key decodes to null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class SignUpResponse(
    @Json(name = "expiry") val expiry: Int?,
    @Json(name = "identity_provider") val identityProvider: String?,
    @Json(name = "issued") val issued: Long?,
    @Json(name = "error") val error: String?,
    @Json(name = "profile") val profile: Profile?,
    @Json(name = "registered_by") val registeredBy: String?,
    @Json(name = "status") val status: Int?,
    @Json(name = "token") val token: String?
)
