/*
 * Maps one bookmark entry. Only brand_code and entity_id have JSON names that differ from their
 * properties, and every field may be null.
 */
package com.zennoren.cna.screen.login.data.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Bookmark(
    @Json(name = "brand_code")
    val brandCode: String?,
    val createdDate: String?,
    @Json(name = "entity_id")
    val entityId: String?,
    val isDeleted: Boolean?,
    val modifiedDate: String?,
    val name: String?,
    val path: String?,
    val uuid: String?
)
