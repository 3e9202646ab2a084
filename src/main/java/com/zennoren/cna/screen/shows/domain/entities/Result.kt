/*
 * Holds a page's title, URL, identifier and its list of layout sections, all nullable.
 */
package com.zennoren.cna.screen.shows.domain.entities

data class Result(
    val title: String?,
    val url: String?,
    val layoutSectionList: List<LayoutSection>?,
    val uuid: String?
)
