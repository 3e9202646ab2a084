/*
 * Groups a layout's components with its identifier and background color, all nullable.
 */
package com.zennoren.cna.screen.shows.domain.entities

data class LayoutSection(
    val layoutId: String?,
    val backgroundColor: String?,
    val componentList: List<Component>?
)
