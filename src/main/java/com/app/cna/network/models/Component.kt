package com.app.cna.network.models

import D8.i_2
import D8.l_2

import androidx.annotation.Keep

@Keep
@l_2(generateAdapter = true)
data class Component(
    val ads: List<Ad>?,
    val body: Any?,
    val id: String?,
    @i_2(name = "is_navigation")
    val isNavigation: Int?,
    val label: String?,
    @i_2(name = "label_display")
    val labelDisplay: String?,
    @i_2(name = "label_view")
    val labelView: Boolean?,
    @i_2(name = "mobile_widget_id")
    val mobileWidgetId: String?,
    @i_2(name = "program_id")
    val programId: String?,
    val region: String?,
    val type: String?,
    val uuid: String?,
    @i_2(name = "view_mode")
    val viewMode: String?,
    @i_2(name = "view_more_title")
    val viewMoreTitle: String?,
    @i_2(name = "view_more_url")
    val viewMoreUrl: String?,
    @i_2(name = "view_more_url_field_id")
    val viewMoreUrlFieldId: Any?,
    @i_2(name = "view_more_url_field_type")
    val viewMoreUrlFieldType: Any?,
    val weight: Int?,
    @i_2(name = "widget_id")
    val widgetId: String?
)
