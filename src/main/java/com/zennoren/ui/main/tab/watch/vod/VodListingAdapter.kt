/*
 * Drives the mixed VOD listing. Each VodItem reports a layoutResId that serves as its view type.
 * onCreateViewHolder looks that id up in VodViewHolder.creators, and onBindViewHolder lets the
 * item bind itself into the holder. A single holderListener is shared by every holder and turns
 * their generic callbacks into the typed Listener calls the screen implements.
 */
package com.zennoren.ui.main.tab.watch.vod

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zennoren.content.model.VodAllVideo
import com.zennoren.content.model.VodListing
import app.vod.items.VodItem

class VodListingAdapter(private val listener: Listener) :
    ListAdapter<VodItem, VodViewHolder>(DIFF_CALLBACK) {

    private val holderListener = object : VodViewHolder.OnClickListener {
        override fun onItemClick(data: Any) {
            // Only VodListing and VodAllVideo data are routed. Data of any other type is dropped
            // without notice.
            when (data) {
                is VodListing -> listener.onListingClick(data)
                is VodAllVideo -> listener.onAllVideoClick(data)
                else -> {
                    // DO NOTHING
                }
            }
        }

        override fun onItemAction(view: View, data: Any) {
            listener.onViewAction(view, data)
        }

        override fun onPageClick(page: Int) {
            listener.onPageRequested(page)
        }
    }

    override fun getItemViewType(position: Int) = getItem(position).layoutResId

    override fun onBindViewHolder(holder: VodViewHolder, position: Int) {
        getItem(position)?.bind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VodViewHolder {
        val holder = VodViewHolder.creators[viewType]?.invoke(parent, holderListener)
        // A layoutResId with no entry in creators fails here with an IllegalArgumentException that
        // names the view type.
        return requireNotNull(holder) { "Invalid view type: $viewType" }
    }

    interface Listener {
        fun onPageRequested(page: Int)
        fun onAllVideoClick(allVideo: VodAllVideo)
        fun onViewAction(view: View, data: Any)
        fun onListingClick(listing: VodListing)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<VodItem>() {
            // Identity comes from the item's own isSameItem. Content comparison uses equality, so
            // an item that is not equal to its old version is rebound.
            override fun areItemsTheSame(oldItem: VodItem, newItem: VodItem): Boolean {
                return oldItem.isSameItem(newItem)
            }

            override fun areContentsTheSame(oldItem: VodItem, newItem: VodItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
