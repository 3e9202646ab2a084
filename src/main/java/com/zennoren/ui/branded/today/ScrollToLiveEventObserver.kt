/*
 * Registered on the article adapter, reacts to an insertion by finding the first live event item,
 * scrolling the story list to it and, after a delay, scrolling again by an offset; it then
 * unregisters itself, so it handles one insertion only.
 */
package com.zennoren.ui.branded.today

import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.ui.branded.lifestyle.LifeStyleArticleItem
import com.zennoren.ui.main.details.article.SelriTiaViewHolder
import com.zennoren.util.smoothScrollToPositionWithOffset

class ScrollToLiveEventObserver(
    private val fragment: TodayArticleFragment,
) : RecyclerView.AdapterDataObserver() {

    companion object {
        private fun scrollAndAlign(view: RecyclerView, position: Int) {
            // The instant jump comes first so the item can be laid out and get a view holder,
            // which the later offset step looks up.
            view.scrollToPosition(position)
            // If after 500 ms the holder is missing or not a SelriTiaViewHolder, alignLiveEvent
            // does nothing and the instant jump stands.
            view.postDelayed({ alignLiveEvent(view, position) }, 500)
        }

        // Once the item is laid out, offset the scroll by the top of its live event list.
        private fun alignLiveEvent(view: RecyclerView, position: Int) {
            val vh = view.findViewHolderForAdapterPosition(position)
            if (vh is SelriTiaViewHolder) {
                val itemView = vh.itemView
                val headerView = itemView.findViewById<RecyclerView>(R.id.rv_live_event)
                // The offset is the nested live event list's top within the item, e.g. a top of
                // 120 px passes 120 along with the position.
                view.smoothScrollToPositionWithOffset(position, headerView.top)
            }
        }
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // The whole current list is scanned, not just the inserted range, so a live event item
        // outside that range is still found.
        val currentList = fragment.getArticleAdapter().currentList
        var liveEventItemPosition = -1
        for ((index, listItem: LifeStyleArticleItem) in currentList.withIndex()) {
            if (listItem is LifeStyleArticleItem.SelriTiaItem) {
                liveEventItemPosition = index
                // break keeps the first SelriTiaItem; -1 remains when the list has none, and then
                // no scroll happens.
                break
            }
        }
        if (liveEventItemPosition != -1) {
            val binding = fragment.getBinding()
            val recyclerView = binding?.rvStoryDetails
            if (recyclerView != null) {
                // Posting defers the scroll until after this insertion callback has returned.
                recyclerView.post { scrollAndAlign(recyclerView, liveEventItemPosition) }
            }
        }
        // Unregistering runs whether or not an item or list was found, so later insertions never
        // trigger scrolling.
        fragment.getArticleAdapter().unregisterAdapterDataObserver(this)
    }
}
