/*
 * Moshi model for one component block: snake_case JSON keys map to camelCase properties, and the
 * data array becomes ArticleResponse objects in dataList.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * fieldCount is non-null with no default, so the generated adapter throws if that key is missing
 * or null.
 */
@JsonClass(generateAdapter = true)
data class ComponentResultResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "uuid") val uuid: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "type") val type: String?,
    @Json(name = "field_count") val fieldCount: Int,
    @Json(name = "field_exclude_dedupe") val fieldExcludeDedupe: String?,
    @Json(name = "view_more_title") val viewMoreTitle: String?,
    @Json(name = "view_more_url") val viewMoreUrl: String?,
    @Json(name = "view_more_url_field_id") val viewMoreUrlFieldId: String?,
    @Json(name = "view_more_url_field_type") val viewMoreUrlFieldType: String?,
    @Json(name = "field_offset") val fieldOffset: String?,
    @Json(name = "data") val dataList:List<ArticleResponse>?,
)
