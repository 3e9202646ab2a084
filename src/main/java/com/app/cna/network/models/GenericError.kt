/*
 * Error body read by a Moshi-generated adapter; all fields are nullable, and @Keep stops code
 * shrinking from removing the class.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class GenericError(
    @Json(name = "message") val message: String?,
    @Json(name = "error") val error: String? = null,
    @Json(name = "status") val status: String? = null
)
