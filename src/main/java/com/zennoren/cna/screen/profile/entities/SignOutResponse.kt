/*
 * Carries the result text and numeric status of a sign-out reply, both nullable so either key may
 * be absent.
 */
package com.zennoren.cna.screen.profile.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class SignOutResponse(

    @Json(name = "result")
    val result: String?,
    @Json(name = "status")
    val status: Int?
)
