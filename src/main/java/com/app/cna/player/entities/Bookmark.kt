/*
 * Moshi-mapped record of one bookmark entry, where two snake_case JSON keys are renamed to
 * camelCase properties.
 */
package com.app.cna.player.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.annotation.Keep

/**
 * Every property is nullable with no default, so a missing JSON key decodes to null.
 */
@JsonClass(generateAdapter = true)
@Keep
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
