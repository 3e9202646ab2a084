/*
 * Shows the luxury page selector row and forwards a page choice to onItemClicked on the shared
 * listener. The Factory inflates the layout, and init registers the page callback once for the
 * holder's life. bindLuxuryPagination hands each item's pagingInfo to the view.
 */
package com.zennoren.ui.main.topic_landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PagingViewBinding
import app.navigation3.LuxuryPaginationItem
import com.zennoren.R
import com.zennoren.ui.custom_view.LuxuryPagingView
import com.zennoren.ui.main.topic_landing.EvneBexVH.OnEvneBexItemClickListener

class LuxuryPagingHolder(view: View, private val clickListener: OnEvneBexItemClickListener) :
    EvneBexVH(view) {

    /**
     * This is initialized before init, which reads it.
     */
    private val binding = PagingViewBinding.bind(view)


    init {
        // The page number reaches the listener unchanged, with no offset applied here, so
        // selecting page 2 calls onItemClicked(2).
        binding.pagingView.setOnClickListener(object : LuxuryPagingView.OnPageSelectedListener {
            override fun onPageSelected(page: Int) {
                clickListener.onItemClicked(page)
            }
        })
    }


    override fun bindLuxuryPagination(item: LuxuryPaginationItem) {
        binding.pagingView.update(item.pagingInfo)
    }

    companion object Factory {

        fun createHolder(
            parent: ViewGroup,
            itemClickListener: OnEvneBexItemClickListener
        ): EvneBexVH =
            LuxuryPagingHolder(
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.luxury_item_pagination,
                    parent,
                    false,
                ), clickListener = itemClickListener
            )
    }
}
