/*
 * Holds one bookmark as parsed from JSON; only brand_code and entity_id are renamed, and the other
 * keys match the property names.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class Bookmark(
    @Json(name = "brand_code") val brandCode: String?,
    val createdDate: String?,
    @Json(name = "entity_id") val entityId: String?,
    val isDeleted: Boolean?,
    val modifiedDate: String?,
    val name: String?,
    val path: String?,
    val uuid: String?
)
