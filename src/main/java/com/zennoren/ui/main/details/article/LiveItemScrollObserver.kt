/*
 * After the article adapter's first inserted range, scrolls the story list to the first live item
 * and later aligns to the nested list inside it. The observer unregisters itself after that single
 * callback, whether or not a live item was found.
 */
package com.zennoren.ui.main.details.article

import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.util.smoothScrollToPositionWithOffset

class LiveItemScrollObserver(
    private val fragment: ArticleFragment
) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val articleItems = fragment.getArticleAdapter().currentList
        val liveIndex = articleItems.indexOfFirst { it is ArticleDetailItem.SelriTiaItem }
        // indexOfFirst gives -1 when no live item exists, so no scroll is posted.
        if (liveIndex != -1) {
            fragment.getBinding()?.rvStoryDetails?.let { recyclerView ->
                recyclerView.post {
                    scrollToItemThenAlign(recyclerView, liveIndex)
                }
            }
        }
        fragment.getArticleAdapter().unregisterAdapterDataObserver(this)
    }

    // Jumps to the live item first, then aligns to its nested list once it has been laid out.
    private fun scrollToItemThenAlign(recyclerView: RecyclerView, position: Int) {
        recyclerView.scrollToPosition(position)
        // Alignment runs 500 ms after the jump, on the same recycler view.
        recyclerView.postDelayed({ alignToLiveEventList(recyclerView, position) }, 500L)
    }

    private fun alignToLiveEventList(recyclerView: RecyclerView, position: Int) {
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
        // A holder that is unbound or not a LiveEventViewHolder skips alignment.
        if (holder is LiveEventViewHolder) {
            // The offset is the nested list's top inside the item; a top of 120 px passes 120.
            smoothScrollToPositionWithOffset(
                recyclerView,
                position,
                holder.itemView.findViewById<RecyclerView>(R.id.rv_live_event).top
            )
        }
    }
}
