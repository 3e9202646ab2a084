/*
 * Base class for every row holder in the VOD listing. Each subclass overrides only the bind method
 * for its own item kind, and the others stay no-ops, so a mismatched bind call draws nothing
 * instead of failing.
 */
package com.zennoren.ui.main.tab.watch.vod

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.content.model.Advertisement
import app.vod.items.VodAllVideoItem
import app.vod.items.VodListingItem
import app.vod.items.VodPagingItem

abstract class VodViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    interface OnClickListener {
        fun onItemClick(data: Any)
        fun onPageClick(page: Int)
        fun onItemAction(view: View, data: Any)
    }

    open fun bindListing(item: VodListingItem) {}
    open fun bindAd(ad: Advertisement, label: String, isMiniAdVisible: Boolean) {}
    open fun bindPaging(item: VodPagingItem) {}
    open fun bindAllVideos(item: VodAllVideoItem) {}

    companion object {

        /**
         * Maps each layout id, which doubles as the adapter's view type, to the factory that
         * inflates its row. A new row kind needs an entry here, keyed by the id its item returns
         * as layoutResId.
         */
        val creators: Map<Int, (ViewGroup, OnClickListener) -> VodViewHolder> =
            mapOf(
                R.layout.item_vod_listing_container to VodListingContainerViewHolder::create,
                R.layout.item_vod_all_video_container to VodAllVideoVH::create,
                R.layout.item_vod_paging_container to PagingVH::create,
                R.layout.item_ads to AdsVH::create
            )
    }
}
