package com.zennoren.ui.main.tab.my_feed.following

import android.view.View
import android.view.ViewGroup
import binding.ItemPaginationBinding
import com.zennoren.R
import com.zennoren.ui.custom_view.PagingView
import hitlist.SubscriptionItemClickListener
import util.inflate

class PaginationViewHolder(
    view: View, private val itemClickListener: SubscriptionItemClickListener
) : HitViewHolder(view) {

    private val binding = ItemPaginationBinding.bind(view)

    init {
        // Registered once per holder and not replaced on rebind.
        binding.viewPaging.setOnClickListener(object : PagingView.OnPageSelectedListener {
            override fun onPageSelected(pageNo: Int) {
                // Forwards the selected page number to the listener.
                itemClickListener.onPositionChanged(pageNo)
            }
        })
    }

    override fun bindPagination(item: PaginationItem) {
        // Each rebind redraws the pages from the item's paging info.
        binding.viewPaging.updatePages(item.pagingInfo)
    }

    companion object {
        fun create(viewGroup: ViewGroup, itemClickListener: SubscriptionItemClickListener): HitViewHolder {
            val view = viewGroup.inflate(R.layout.item_pagination)
            return PaginationViewHolder(view, itemClickListener)
        }
    }
}
