package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

/**
 * Data request to send the login
 * */
@Keep
@JsonClass(generateAdapter = true)
data class UserLoginRequest(
    @Json(name = "username")
    val userName: String,
    @Json(name = "password")
    val password: String,
    @Json(name = "client_id")
    var clientId: String?,
    @Json(name = "secret_key")
    var secretKey: String?,
    @Json(name = "token_expiry")
    val tokenExpiry: Int?,
    @Json(name = "device_id")
    val deviceId: String?,
)
