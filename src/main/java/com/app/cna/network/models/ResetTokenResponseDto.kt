/*
 * Holds a token-reset response decoded by Moshi, whose generated adapter maps snake_case keys such
 * as registered_by onto these properties.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

/**
 * Every property is nullable with no default, so a key missing from the JSON decodes to null
 * instead of failing.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ResetTokenResponseDto (

    @Json(name = "expiry")
    val expiry:         Long?,

    @Json(name = "identity_provider")
    val identityProvider: String?,

    @Json(name = "issued")
    val issued:         Long?,

    @Json(name = "profile")
    val profile:        Profile?,

    @Json(name = "registered_by")
    val registeredBy:   String?,

    @Json(name = "status")
    val status:         Int?,

    @Json(name = "token")
    val token:          String?
)
