/*
 * Unlike the other models, both "meid" and "success" are required, so Moshi rejects a payload that
 * is missing either one.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeIdResponse(
    @Json(name = "meid")
    val meid: String,
    @Json(name = "success")
    val success: Boolean
)
