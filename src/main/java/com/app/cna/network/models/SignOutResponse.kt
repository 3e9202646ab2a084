/*
 * Parses a sign-out reply into a nullable result string and a nullable numeric status.
 */
package com.app.cna.network.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SignOutResponse(

    @Json(name = "result")
	val result: String?,

    @Json(name = "status")
	val status: Int?
)
