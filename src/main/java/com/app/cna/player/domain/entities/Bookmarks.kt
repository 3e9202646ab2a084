/*
 * Moshi model of one bookmark with JSON key mappings. All text fields are nullable, but isDeleted
 * is a non-null Boolean, so a generated adapter rejects JSON where it is missing or null.
 */
package com.app.cna.player.domain.entities

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Bookmarks(
        @Json(name = "path") val path: String?,
        @Json(name = "name") val itemName: String?,
        @Json(name = "uuid") val uuid: String?,
        @Json(name = "brand_code") val brandCode: String?,
        @Json(name = "entity_id") val entityId: String?,
        @Json(name = "isDeleted") val isDeleted: Boolean
)
