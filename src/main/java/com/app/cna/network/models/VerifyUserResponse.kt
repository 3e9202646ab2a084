/*
 * Holds the reply to a user verification call, decoded by Moshi; each field defaults to null, so a
 * missing key yields null.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class VerifyUserResponse(
    @Json(name = "response")  val response: Boolean? = null,
    @Json(name = "account_status")  val accountStatus: String? = null,
    @Json(name = "status") val status: Int? = null
)
