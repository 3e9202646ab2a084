/*
 * Holds a user-verification reply decoded by Moshi's generated adapter; each field defaults to
 * null, so an absent JSON key leaves it null.
 */
package com.zennoren.cna.screen.signup.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class VerifyUserResponse(

    @Json(name = "response")
    val response: Boolean? = null,

    @Json(name = "account_status")
    val accountStatus: String? = null,

    @Json(name = "status")
    val status: Int? = null

)
