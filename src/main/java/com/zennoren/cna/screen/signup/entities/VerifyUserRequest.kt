/*
 * Holds a client id and username, which a generated Moshi adapter writes as snake_case JSON keys.
 */
package com.zennoren.cna.screen.signup.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class VerifyUserRequest(
    @Json(name = "client_id") val clientId: String,
    @Json(name = "username") val username: String
)
