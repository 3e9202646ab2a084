/*
 * Holds one component entry decoded from JSON by a Moshi adapter generated at build time, with
 * snake_case keys mapped to camelCase properties through the @Json names. Every property is
 * nullable with no default, so an absent key decodes to null instead of failing.
 */
package com.app.cna.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.annotation.Keep

@Keep
@JsonClass(generateAdapter = true)
data class Component(
    val ads: List<Ad>?,
    val body: Any?,
    val id: String?,
    @Json(name = "is_navigation")
    val isNavigation: Int?,
    val label: String?,
    @Json(name = "label_display")
    val labelDisplay: String?,
    @Json(name = "label_view")
    val labelView: Boolean?,
    @Json(name = "mobile_widget_id")
    val mobileWidgetId: String?,
    @Json(name = "program_id")
    val programId: String?,
    val region: String?,
    val type: String?,
    val uuid: String?,
    @Json(name = "view_mode")
    val viewMode: String?,
    @Json(name = "view_more_title")
    val viewMoreTitle: String?,
    @Json(name = "view_more_url")
    val viewMoreUrl: String?,
    @Json(name = "view_more_url_field_id")
    val viewMoreUrlFieldId: Any?,
    @Json(name = "view_more_url_field_type")
    val viewMoreUrlFieldType: Any?,
    val weight: Int?,
    @Json(name = "widget_id")
    val widgetId: String?
)
