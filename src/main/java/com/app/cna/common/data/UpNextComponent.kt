/*
 * Holds one up-next widget component; every field is nullable, and body plus the two
 * viewMoreUrlField values are typed Any, so callers must check and cast them.
 */
package com.app.cna.common.data

data class UpNextComponent(
    val ads: List<Ad?>?,
    val body: Any?,
    val id: String?,
    val isNavigation: Int?,
    val label: String?,
    val labelDisplay: String?,
    val labelView: Boolean?,
    val mobileWidgetId: String?,
    val programId: String?,
    val region: String?,
    val type: String?,
    val uuid: String?,
    val viewMode: String?,
    val viewMoreTitle: String?,
    val viewMoreUrl: String?,
    val viewMoreUrlFieldId: Any?,
    val viewMoreUrlFieldType: Any?,
    val weight: Int?,
    val widgetId: String?
)
