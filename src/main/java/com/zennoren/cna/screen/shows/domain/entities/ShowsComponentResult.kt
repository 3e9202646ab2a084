/*
 * Holds one shows component's settings and data items; every field may be null except fieldCount,
 * an Int that must always be supplied.
 */
package com.zennoren.cna.screen.shows.domain.entities

import com.zennoren.cna.screen.home.domain.entities.Data

data class ShowsComponentResult(
    val id: String?,
    val uuid: String?,
    val title: String?,
    val type: String?,
    val fieldCount: Int,
    val fieldExcludeDedupe: String?,
    val viewMoreTitle: String?,
    val viewMoreUrl: String?,
    val fieldOffset: String?,
    val dataList: List<Data>?
)
