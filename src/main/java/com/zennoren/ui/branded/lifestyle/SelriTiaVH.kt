/*
 * Shows a live-event block inside an article: a title, a last-update time, an expandable list of
 * key points, and a paged, sortable list of live events in a nested SelriTiaFeedAdapter. bindItem
 * rebuilds the key point views and resubmits the events. The sort and load-more buttons resubmit
 * slices of that same event list through limitEvents. A SelriTiaItemObserver on the nested adapter
 * hides the load-more button once the shown slice reaches the end. Tapping a key point reports the
 * vertical offset of its matching event to the adapter listener.
 */
package com.zennoren.ui.branded.lifestyle

import app.home.ui.SelriTiaFeedAdapter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.content.model.KeyPoint
import com.zennoren.content.model.LiveEvent
import com.zennoren.ui.branded.lifestyle.LifeStyleArticleDetailsAdapter.Listener
import app.binding.LiveEventBinding2
import app.view.story.KeyPointView

@SuppressLint("ClickableViewAccessibility")
class SelriTiaVH(itemView: View, private val listener: Listener?) :
    LifeStyleArticleDetailsVH(itemView) {
    private val binding = LiveEventBinding2.bind(itemView)

    private val adapter: SelriTiaFeedAdapter = SelriTiaFeedAdapter("lifestyle-menu")

    private var dataObserver: SelriTiaItemObserver? = null

    init {
        binding.liveEventList.layoutManager = LinearLayoutManager(itemView.context)
        binding.liveEventList.adapter = adapter
    }

    override fun bindItem(item: LifeStyleArticleItem.SelriTiaItem) {
        binding.titleText.typeface = ResourcesCompat.getFont(itemView.context, R.font.delegate_bold)
        binding.loadMoreButton.typeface = ResourcesCompat.getFont(itemView.context, R.font.delegate_regular)

        binding.titleText.text = item.title
        binding.lastUpdatedText.text = item.lastUpdate
        bindKeyPoints(item.keyPoints)
        bindLiveEvents(item.liveEvents)
    }

    private fun bindKeyPoints(keyPoints: List<KeyPoint>) {
        binding.keyPointsLayout.removeAllViews()
        keyPoints.forEach { keyPoint ->
            val keyPointView = KeyPointView(itemView.context).apply {
                bindKeyPoint(keyPoint)
                setOnClickListener {
                    (adapter.currentList as List<LiveEvent>).indexOfFirst { it.id == keyPoint.id }.let {
                        val index = if (it != -1) it else 0
                        val position = (binding.liveEventList.getChildAt(index) ?: return@let).top + binding.liveEventList.top
                        listener?.onPositionChanged(absoluteAdapterPosition, position)
                    }
                }
            }
            binding.keyPointsLayout.addView(keyPointView)
        }

        // Setting the listener again on each bind replaces the previous one; checked shows the key
        // points and unchecked hides them.
        binding.expandButton.setOnCheckedChangeListener { _, isChecked ->
            binding.keyPointsLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }

    private fun bindLiveEvents(liveEvents: List<LiveEvent>) {
        // Keeps the number of events already shown across rebinds, starting at 5 on the first
        // bind. For example, with at least 15 events, two load-more taps give 15 rows, and a
        // rebind resubmits 15.
        val limit = if (adapter.currentList.size > 0) {
            adapter.currentList.size
        } else {
            5
        }
        adapter.submitList(liveEvents.limitEvents(limit))

        binding.sortButton.setOnClickListener {
            // Keeps the current count but reslices using the sort toggle's checked state at tap
            // time. For example, with 10 shown, checking the toggle shows the last 10 events in
            // reverse order instead of the first 10.
            adapter.submitList(liveEvents.limitEvents(adapter.currentList.size))
        }

        binding.loadMoreButton.setOnClickListener {
            // Grows the slice by 5; for example, 10 shown becomes 15, or every event if fewer
            // remain.
            adapter.submitList(liveEvents.limitEvents(adapter.currentList.size + 5))
        }

        // Replacing the observer on each bind ties it to the current item's event list, so the end
        // check compares against the right size.
        dataObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        dataObserver = SelriTiaItemObserver(binding, liveEvents).also { adapter.registerAdapterDataObserver(it) }
    }

    /**
     * When sorted, the list is reversed before truncation, so count takes from the end of the
     * original list. A count larger than the list returns every event.
     */
    private fun List<LiveEvent>.limitEvents(count: Int): List<LiveEvent> {
        return if (binding.sortButton.isChecked) {
            reversed().take(count)
        } else {
            take(count)
        }
    }

    class SelriTiaItemObserver(
        private val binding: LiveEventBinding2,
        private val liveEvents: List<LiveEvent>
    ) : RecyclerView.AdapterDataObserver() {
        /**
         * Example: with 12 events and 10 shown, load-more inserts 2 rows at position 10; 10 + 2
         * equals 12, so the button hides. Only insertions are checked, so removals leave the
         * button as it is.
         */
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            binding.loadMoreButton.visibility =
                if (positionStart + itemCount == liveEvents.size) View.GONE else View.VISIBLE
        }
    }

    companion object {
        fun createViewHolder(
            parent: ViewGroup,
            listener: Listener?
        ): LifeStyleArticleDetailsVH {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_details_live_blog_branded, parent, false)
                .run { SelriTiaVH(this, listener) }
        }
    }
}
