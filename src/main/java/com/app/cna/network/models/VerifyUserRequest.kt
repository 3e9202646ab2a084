/*
 * Moshi request body sent with keys `client_id` and `username`, both non-null and required.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class VerifyUserRequest(
    @Json(name = "client_id") val clientId: String,
    @Json(name = "username") val username: String
)
