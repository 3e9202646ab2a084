/*
 * Shows the default page selector row. The Factory inflates item_pagination, and init registers a
 * page callback once. bindPagination gives each item's pagingInfo to the view through updatePages.
 */
package com.zennoren.ui.main.topic_landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PagingViewBinding2
import app.navigation3.DefaultPaginationItem
import com.zennoren.R
import com.zennoren.ui.custom_view.PagingView
import com.zennoren.ui.main.topic_landing.EvneBexVH.OnEvneBexItemClickListener

class PagingHolder(view: View, private val clickListener: OnEvneBexItemClickListener) :
    EvneBexVH(view) {

    /**
     * This must be initialized before init, which reads it, because Kotlin runs them in
     * declaration order.
     */
    private val binding = PagingViewBinding2.bind(view)

    init {
        // The selected page is passed through as is, so choosing page 4 calls onItemClicked(4) on
        // the shared listener.
        binding.pagingView.setOnClickListener(object : PagingView.OnPageSelectedListener {
            override fun onPageSelected(page: Int) {
                clickListener.onItemClicked(page)
            }
        })
    }

    override fun bindPagination(item: DefaultPaginationItem) {
        binding.pagingView.updatePages(item.pagingInfo)
    }

    companion object Factory {

        fun createHolder(
            parent: ViewGroup,
            itemClickListener: OnEvneBexItemClickListener
        ): EvneBexVH =
            PagingHolder(
                view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_pagination,
                    parent,
                    false,
                ), clickListener = itemClickListener
            )
    }
}
