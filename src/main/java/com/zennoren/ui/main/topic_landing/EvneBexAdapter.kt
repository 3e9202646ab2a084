/*
 * Feeds the topic landing list: each item binds itself into a holder chosen by its layout id, and
 * holder clicks are routed by payload type to the Listener. Ad rows are bound only while a refresh
 * is pending. updateAdRefresh(true) posts a main-thread task that sets the pending flag after 700
 * ms and rebinds every ad row. updateAdRefresh(false) or detaching clears the flag and releases
 * the list's ads, and any list change that drops an ad's view also releases that ad.
 */
package com.zennoren.ui.main.topic_landing

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.navigation3.AdvertisementItem
import app.navigation3.EvneBexItem
import app.navigation4.AdListener
import app.ui.TextSizeListAdapter
import app.util.releaseAd
import com.zennoren.content.model.Topic
import com.zennoren.ui.main.topic_landing.EvneBexVH.OnEvneBexItemClickListener

internal class EvneBexAdapter(
    itemClickListener: Listener
) : TextSizeListAdapter<EvneBexItem, EvneBexVH>(diffCallback) {

    companion object {
        /**
         * Rows match through isSameItem and are rebound only when equals reports a change.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<EvneBexItem>() {
            override fun areItemsTheSame(
                oldItem: EvneBexItem,
                newItem: EvneBexItem
            ): Boolean {
                return oldItem.isSameItem(newItem)
            }

            override fun areContentsTheSame(
                oldItem: EvneBexItem,
                newItem: EvneBexItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    interface Listener {
        fun onTopicClick(topic: Topic)
        fun onItemPositionClick(position: Int)
        fun onStoryClick(story: com.zennoren.content.model.Story)
        fun onStoryMenuClick(view: View, story: com.zennoren.content.model.Story)
        fun onSortFilterClick()
        fun onSortChanged()
    }

    private val listener = itemClickListener
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Setting refreshPending first lets the rebinds queued by refreshAdItems pass the ad check in
     * onBindViewHolder.
     */
    private val refreshTask = Runnable {
        refreshPending = true
        refreshAdItems()
    }
    private var refreshPending = false

    private val viewHolderListener = object : OnEvneBexItemClickListener {
        // Payloads of any other type are ignored.
        override fun onItemClicked(data: Any) {
            when (data) {
                is Topic -> listener.onTopicClick(data)
                is com.zennoren.content.model.Story -> listener.onStoryClick(data)
                is Int -> listener.onItemPositionClick(data)
            }
        }

        override fun onSortFilterClicked() {
            listener.onSortFilterClick()
        }

        override fun onMenuClicked(view: View, data: Any) {
            when (data) {
                is com.zennoren.content.model.Story -> listener.onStoryMenuClick(view, data)
            }
        }

        override fun onSortChanged() {
            listener.onSortChanged()
        }
    }

    override fun onCurrentListChanged(
        previousList: MutableList<EvneBexItem>,
        currentList: MutableList<EvneBexItem>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Runs once the new list is in place, so ads whose views left the list are freed.
        destroyRemovedAds(previousList, currentList)
    }

    // Releases ads of the previous list whose views are not shown in the current list
    private fun destroyRemovedAds(
        previousList: List<EvneBexItem>,
        currentList: List<EvneBexItem>
    ) {
        // Views are matched by reference. With previous ads A on view v1 and B on view v2, and a
        // current ad on v1, only B is released. Ads with no view are never released here.
        val currentAdViews = currentList.mapNotNull { it as? AdvertisementItem }
            .map { it.ad.adView }
            .toSet()

        previousList
            .mapNotNull { (it as? AdvertisementItem)?.ad }
            .filter { ad ->
                ad.adView != null && currentAdViews.none { it === ad.adView }
            }
            .forEach { ad ->
                ad.releaseAd()
            }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).layoutId
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        // Cancelling the task keeps it from rebinding ads after the list is detached.
        handler.removeCallbacks(refreshTask)
        refreshPending = false

        // Attached ad holders are destroyed directly, and then every ad in the current list is
        // released by comparing it against an empty list.
        for (i in 0 until recyclerView.childCount) {
            val view = recyclerView.getChildAt(i)
            val vh = recyclerView.getChildViewHolder(view)
            (vh as? AdListener)?.destroy()
        }
        destroyRemovedAds(currentList, emptyList())
    }

    fun refreshAdItems() {
        for ((i, item) in currentList.withIndex()) {
            when (item) {
                is AdvertisementItem -> notifyItemChanged(i)
            }
        }
    }

    override fun onBindViewHolder(holder: EvneBexVH, position: Int) {
        // Outside a pending refresh, an ad holder releases what it held and is not bound. For
        // example, an ad row scrolled in before the 700 ms task fires gets no ad.
        if (!refreshPending && holder is AdVH) {
            holder.destroy()
            return
        }

        val item = getItem(position)
        // Set before bind, because the holders read textSize while binding.
        holder.textSize = textSize
        item?.bind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvneBexVH {
        // Layout ids from getItemViewType index CREATORS, and an id with no creator throws.
        val itemFactory = EvneBexVH.CREATORS[viewType]
        return itemFactory?.invoke(parent, viewHolderListener)
            ?: throw IllegalArgumentException("Invalid view type: $viewType")
    }

    override fun onViewRecycled(holder: EvneBexVH) {
        // Ad holders release their ad before the view is reused.
        if (holder is AdVH) {
            holder.destroy()
        }
        super.onViewRecycled(holder)
    }

    fun updateAdRefresh(delayed: Boolean) {
        // An earlier scheduled refresh is dropped, so repeated calls restart the 700 ms wait.
        handler.removeCallbacks(refreshTask)

        if (delayed) {
            handler.postDelayed(refreshTask, 700)
        } else {
            refreshPending = false
            destroyRemovedAds(currentList, emptyList())
        }
    }
}
