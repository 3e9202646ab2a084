/*
 * Sort or filter status: whether it is active, the number of items shown out of the total, and an
 * optional filter name.
 */
package com.zennoren.content.model

import androidx.compose.runtime.Stable

@Stable
data class SortFilterInfo(
    val isSortingOrFiltering: Boolean,
    val itemsShowing: Int,
    val totalItems: Int,
    val filterName: String = "",
    val isShowFilterCount: Boolean = true
)
