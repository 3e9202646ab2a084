/*
 * Carries paging counts for search results and derives a window of up to five page indices,
 * centred on the current page where possible. The companion supplies a DiffUtil callback comparing
 * whole values and a builder from a SearchResult.
 */
package com.zennoren.content.model

import androidx.recyclerview.widget.DiffUtil
import app.search.model.SearchResult

data class PagingInfo(
    val itemCount: Int = 0,
    val itemPerPage: Int = 0,
    val totalItems: Int = 0,
    val currentPage: Int = 0,
    val totalPage: Int = 0
) {
    val minIndex: Int
    val maxIndex: Int

    init {
        // The first three pages pin the window to start at 0.
        if (currentPage < 3) {
            minIndex = 0
        } else {
            // For currentPage 18 of 20, 18 > 16 gives 15..19; for currentPage 10 of 20 it gives
            // 8..12.
            minIndex = if (currentPage > totalPage - 4) {
                (totalPage - 5).coerceAtLeast(0)
            } else {
                (currentPage - 2).coerceAtLeast(0)
            }
        }
        // This is capped at the last page; with totalPage 0 it gives maxIndex -1, an empty window.
        maxIndex = (minIndex + 4).coerceAtMost(totalPage - 1)
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<PagingInfo> =
            object : DiffUtil.ItemCallback<PagingInfo>() {
                // Both checks use data-class equality, so any constructor field change counts as a
                // new item.
                override fun areItemsTheSame(oldItem: PagingInfo, newItem: PagingInfo): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: PagingInfo,
                    newItem: PagingInfo
                ): Boolean {
                    return oldItem == newItem
                }
            }

        /**
         * itemCount takes the number of hits on this page, while totalItems takes the overall
         * count.
         */
        fun fromSearchResult(searchResult: SearchResult): PagingInfo {
            return PagingInfo(
                searchResult.hits.size,
                searchResult.hitsPerPage,
                searchResult.totalHitCount,
                searchResult.currentPage,
                searchResult.pageCount
            )
        }
    }
}
