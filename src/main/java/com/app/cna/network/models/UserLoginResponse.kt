/*
 * Login reply as Moshi decodes it; every field is nullable, so a missing JSON key becomes null
 * instead of failing the parse.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class UserLoginResponse(

    @Json(name = "token")
    val token: String?,
    @Json(name = "issued")
    val issued: Long?,
    @Json(name = "status")
    val status: Int?,
    @Json(name = "error")
    val error: String?,
    @Json(name = "profile")
    val userProfile: Profile?,
    @Json(name = "account_status")
    val accountStatus: String?,
    @Json(name = "expiry")
    val expiry: Long?,
)
