/*
 * Holds one component's identifiers, field count and offset, view-more link and an optional Data
 * list; title and label stay mutable.
 */
package com.zennoren.cna.screen.home.domain.entities

import androidx.annotation.Keep

@Keep
data class ComponentResult(
    val id: String?,
    val uuid: String?,
    var title: String?,
    val type: String?,
    val fieldCount: Int,
    val fieldExcludeDedupe:String?,
    val viewMoreTitle: String?,
    val viewMoreUrl: String?,
    val fieldOffset:String?,
    val dataList: List<Data>?,
    var label:String?
)
