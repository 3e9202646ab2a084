/*
 * Shows the page selector row. Each bind pushes the item's paging info into the PagingView, and a
 * chosen page goes back to the click listener as onPositionChanged. The page listener is attached
 * once in init, so it persists across rebinds and reports to the listener given at creation.
 */
package com.zennoren.ui.main.tab.my_feed.following

import android.view.View
import android.view.ViewGroup
import app.binding.PagingViewBinding2
import com.zennoren.R
import com.zennoren.ui.custom_view.PagingView
import hitlist.HitItemClickListener
import app.util.inflate

class PaginationViewHolder(
    view: View, private val itemClickListener: HitItemClickListener
) : HitViewHolder(view) {

    private val binding = PagingViewBinding2.bind(view)

    init {
        // This is the PagingView overload that takes a page-selected listener, not the plain view
        // click listener.
        binding.pagingView.setOnClickListener(object : PagingView.OnPageSelectedListener {
            override fun onPageSelected(pageNo: Int) {
                itemClickListener.onPositionChanged(pageNo)
            }
        })
    }

    override fun bindPagination(item: PaginationItem) {
        binding.pagingView.updatePages(item.pagingInfo)
    }

    companion object {
        fun create(viewGroup: ViewGroup, itemClickListener: HitItemClickListener): HitViewHolder {
            val view = viewGroup.inflate(R.layout.item_pagination)
            return PaginationViewHolder(view, itemClickListener)
        }
    }
}
