/*
 * Moshi's generated adapter maps JSON keys such as name, brand_code and entity_id onto one
 * bookmark's properties.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

/**
 * isDeleted is a non-null Boolean, so a payload that lacks that key fails to parse.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Bookmarks(
    @Json(name = "path")
    val path: String?,
    @Json(name = "name")
    val itemName: String?,
    @Json(name = "uuid")
    val uuid: String?,
    @Json(name = "brand_code")
    val brandCode: String?,
    @Json(name = "entity_id")
    val entityId: String?,
    @Json(name = "isDeleted")
    val isDeleted: Boolean
)
