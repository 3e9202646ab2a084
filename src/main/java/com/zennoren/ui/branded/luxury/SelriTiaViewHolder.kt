/*
 * Binds a live event block: title, last-update text, a collapsible list of key points, and a
 * nested list of event entries that grows five at a time. A key point tap finds the matching entry
 * in the nested list and reports this row's adapter position plus the entry's vertical offset to
 * the listener. The sort toggle and load-more button both resubmit a slice of the same event list.
 * LoadMoreObserver hides load-more once an insertion reaches the last event.
 */
package com.zennoren.ui.branded.luxury

import app.home.ui.SelriTiaFeedAdapter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LiveEventBinding2
import com.zennoren.R
import com.zennoren.content.model.KeyPoint
import com.zennoren.content.model.LiveEvent
import app.view.story.KeyPointView

@SuppressLint("ClickableViewAccessibility")
class SelriTiaViewHolder(itemView: View, private val listener: ArticleDetailsAdapter.ArticleDetailsListener?) :
    LuxuryArticleDetailsVH(itemView) {

    private val binding = LiveEventBinding2.bind(itemView)
    private val adapter = SelriTiaFeedAdapter("luxury-menu")
    private var loadMoreObserver: LoadMoreObserver? = null

    init {

        binding.rvLiveEvent.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvLiveEvent.adapter = adapter

    }

    private fun bindKeyPoints(keyPoints: List<KeyPoint>) {
        with(binding) {
            llKeyPoints.removeAllViews()
            for (keyPoint in keyPoints) {
                val keyPointView = KeyPointView(itemView.context).apply {
                    bindKeyPoint(keyPoint)
                }

                keyPointView.setOnClickListener {
                    val index = (adapter.currentList as List<LiveEvent>).indexOfFirst { it.id == keyPoint.id }
                    // If the key point's id matches no shown entry, this falls back to child index
                    // 0. If no child view exists at that index, the tap is ignored.
                    val keyPointIndex = if (index == -1) 0 else index
                    // The offset is the child's top inside the nested list plus the list's own top
                    // inside the row.
                    val liveEventPosition = (rvLiveEvent.getChildAt(keyPointIndex) ?: return@setOnClickListener).top + rvLiveEvent.top
                    listener?.onPositionChanged(absoluteAdapterPosition, liveEventPosition)
                }
                llKeyPoints.addView(keyPointView)
            }
            btToggleExpand.setOnCheckedChangeListener { _, isChecked ->
                llKeyPoints.isVisible = isChecked
            }
        }
    }

    private fun bindLiveEvents(liveEvents: List<LiveEvent>) {
        with(binding) {
            val oldItemCount = adapter.currentList.size
            // A rebind keeps the count already shown, and the first bind starts at five.
            val itemCount = if (oldItemCount > 0) oldItemCount else 5
            adapter.submitList(limitEvents(this, liveEvents, itemCount))
            // Re-slices with the current count, so toggling sort changes the order without
            // changing how many entries show.
            btSort.setOnClickListener {
                adapter.submitList(limitEvents(this, liveEvents, adapter.currentList.size))
            }
            btLoadMore.setOnClickListener {
                val size = adapter.currentList.size
                adapter.submitList(limitEvents(this, liveEvents, size + 5))
            }
            // Unregistering first leaves only one observer on the adapter, tied to the current
            // event list.
            loadMoreObserver?.let { adapter.unregisterAdapterDataObserver(it) }
            loadMoreObserver = LoadMoreObserver(this, liveEvents).also { adapter.registerAdapterDataObserver(it) }
        }
    }

    override fun bindSelriTia(item: LuxuryItem.SelriTiaItem) {
        with(binding) {
            tvTitle.text = item.title
            tvLastUpdated.text = item.lastUpdate

            bindKeyPoints(item.keyPoints)
            bindLiveEvents(item.liveEvents)
        }
    }

    class LoadMoreObserver(
        private val binding: LiveEventBinding2,
        private val liveEvents: List<LiveEvent>,
    ) : RecyclerView.AdapterDataObserver() {
        /**
         * Hides the button when an insertion ends at the last event. With 12 events, loading from
         * 5 to 10 inserts 5 items at position 5; 5 + 5 = 10, not 12, so the button stays. The next
         * load inserts 2 at position 10; 10 + 2 = 12, so it hides.
         */
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            with(binding) {
                btLoadMore.isVisible = (positionStart + itemCount != liveEvents.size)
            }
        }
    }

    companion object {
        private fun limitEvents(binding: LiveEventBinding2, events: List<LiveEvent>, size: Int): List<LiveEvent> {
            // When sort is checked, the first size entries are taken from the reversed list. A
            // size larger than the list returns all the events.
            return if (binding.btSort.isChecked) events.reversed().take(size) else events.take(size)
        }

        fun create(parent: ViewGroup, listener: ArticleDetailsAdapter.ArticleDetailsListener?): LuxuryArticleDetailsVH {
            val inflater = LayoutInflater.from(parent.context)
            return SelriTiaViewHolder(inflater.inflate(R.layout.item_details_live_blog_branded, parent, false), listener)
        }
    }
}
