/*
 * Deserializes one menu entry in which every field is nullable, so a missing key yields null
 * rather than a parse failure.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@JsonClass(generateAdapter = true)
@Keep
data class MenuResponseDto(
    @Json(name = "title") val title: String?,
    @Json(name = "uri") val uri: String?,
    @Json(name = "alias") val alias: String?,
    @Json(name = "weight") val weight: String?,
    @Json(name = "enabled") val enabled: Boolean?,
    @Json(name = "options") val options: OptionsDto?,
    @Json(name = "field_id") val fieldId: String?,
    @Json(name = "field_type") val fieldType: String?,
    @Json(name = "absolute_url") val absoluteUrl: String?
)
