/*
 * Models a token response that carries the token, its issued and expiry values, a status code and
 * the user's Profile.
 */
package com.zennoren.cna.screen.home.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

/**
 * With generateAdapter, Moshi codegen builds this adapter at compile time. Because every field is
 * nullable, an absent key decodes as null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ResetTokenResponse(
    @Json(name = "expiry") val expiry: Long?,
    @Json(name = "identity_provider") val identityProvider: String?,
    @Json(name = "issued") val issued: Long?,
    @Json(name = "profile") val profile: Profile?,
    @Json(name = "registered_by") val registeredBy: String?,
    @Json(name = "status") val status: Int?,
    @Json(name = "token") val token: String?
)
