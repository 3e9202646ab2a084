/*
 * Hosts a PagingView row. The selection listener is attached once in init and forwards each
 * selected page number to the shared listener's onPageClick. On every bind, bindPaging refreshes
 * the shown pages from the item's pagingInfo.
 */
package com.zennoren.ui.main.tab.watch.vod

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.custom_view.PagingView
import com.zennoren.ui.main.tab.watch.vod.VodViewHolder.OnClickListener
import app.binding.PagingBinding
import app.util.inflate
import app.vod.items.VodPagingItem

class PagingVH(view: View, itemClickListener: OnClickListener) : VodViewHolder(view) {

    private val binding = PagingBinding.bind(view)

    init {
        // The listener is registered once per holder, so rebinding to new paging data keeps the
        // same listener and does not add another.
        binding.pagingView.setOnClickListener(object :
            PagingView.OnPageSelectedListener {
            override fun onPageSelected(page: Int) {
                itemClickListener.onPageClick(page)
            }
        })
    }

    override fun bindPaging(item: VodPagingItem) {
        binding.pagingView.updatePages(item.pagingInfo, true)
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: OnClickListener): PagingVH {
            return PagingVH(
                parent.inflate(R.layout.item_vod_paging_container),
                itemClickListener
            )
        }
    }
}
