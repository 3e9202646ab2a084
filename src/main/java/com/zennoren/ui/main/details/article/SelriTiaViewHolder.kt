/*
 * Shows a live section: a title, last-update text, a collapsible list of key points and a
 * sortable, paged RecyclerView of live events. Each bind rebuilds the key point views and
 * re-registers a LiveEventsObserver for the new event list. It then submits the first events to
 * LiveEventAdapter, keeping the count already shown, or 5 on the first fill. Load more adds 5
 * events per click, the sort button reverses the order while it is checked, and the observer hides
 * load more once the shown range reaches the list's end.
 */
package com.zennoren.ui.main.details.article

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.content.model.KeyPoint
import com.zennoren.content.model.LiveEvent
import com.zennoren.ui.main.details.article.ArticleDetailsAdapter.Listener
import app.binding.LiveEventBinding
import app.selritia.LiveEventAdapter
import app.view.story.KeyPointView
import app.util.setSanitizedText

@SuppressLint("ClickableViewAccessibility")
class SelriTiaViewHolder(itemView: View, private val callbacks: Listener?) : ArticleDetailsVH(itemView) {
  private val binding: LiveEventBinding = LiveEventBinding.bind(itemView)
  private val adapter: LiveEventAdapter = LiveEventAdapter()
  /**
   * Kept so the next bind can unregister it; otherwise observers of older lists would keep
   * toggling load more.
   */
  private var liveEventsObserver: LiveEventsObserver? = null

  class LiveEventsObserver(
    private val binding: LiveEventBinding,
    private val items: List<LiveEvent>
  ) : RecyclerView.AdapterDataObserver() {
    /**
     * e.g. with 12 events, inserting 2 at position 10 ends at 12 and hides the button; any other
     * end leaves it shown.
     */
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
      binding.btLoadMore.isVisible = positionStart + itemCount != items.size
    }
  }

  init {
    binding.rvLiveEvent.layoutManager = LinearLayoutManager(itemView.context)
    binding.rvLiveEvent.adapter = adapter
  }

  override fun bindSelriTia(item: ArticleDetailItem.SelriTiaItem) {
    // A refresh unchecks sort, expands the key points and clears the shown events, so the count in
    // bindLiveEvents starts over at 5.
    if (item.shouldRefresh) {
      binding.btSort.isChecked = false
      adapter.submitList(null)
      binding.llKeyPoints.isVisible = true
      binding.btToggleExpand.isChecked = true
    }
    binding.tvTitle.setSanitizedText(item.title)
    binding.tvLastUpdated.text = item.lastUpdate
    binding.groupKeyPoint.isVisible = !item.keyPoints.isNullOrEmpty()
    binding.groupLiveEvent.isVisible = !item.liveEvents.isNullOrEmpty()
    // Load more starts visible whenever there are events; only the observer hides it.
    binding.btLoadMore.isVisible = !item.liveEvents.isNullOrEmpty()
    bindKeyPoints(item.keyPoints)
    bindLiveEvents(item.liveEvents)
  }

  private fun bindKeyPoints(keyPoints: List<KeyPoint>) = binding.run {
    llKeyPoints.removeAllViews()
    keyPoints.forEach { keyPoint ->
      val view = KeyPointView(itemView.context)
      view.bindKeyPoint(keyPoint)
      view.setOnClickListener {
        // Target is the live event with the key point's id, or index 0 when none matches. The
        // offset is the RecyclerView's top plus that child's top, sent with this holder's
        // position.
        val index = adapter.currentList.indexOfFirst { it.id == keyPoint.id }.takeIf { it != -1 } ?: 0
        val child = rvLiveEvent.getChildAt(index)
        val offset = rvLiveEvent.top + child.top
        callbacks?.onPageChanged(absoluteAdapterPosition, offset)
      }
      llKeyPoints.addView(view)
    }
    btToggleExpand.setOnCheckedChangeListener { _, isChecked ->
      llKeyPoints.isVisible = isChecked
    }
  }

  private fun bindLiveEvents(liveEvents: List<LiveEvent>) = binding.run {
    liveEventsObserver?.let { adapter.unregisterAdapterDataObserver(it) }
    liveEventsObserver = LiveEventsObserver(this, liveEvents).also { adapter.registerAdapterDataObserver(it) }

    // Keeps the shown count across rebinds, so loaded pages are not lost; e.g. 15 shown stays 15,
    // and an empty adapter starts at 5.
    val count = adapter.currentList.size.takeIf { it > 0 } ?: 5
    val items = liveEvents.take(count, this)
    adapter.submitList(items)

    // Keeps the same count but takes it from the reversed or original list, according to btSort's
    // checked state at click time.
    btSort.setOnClickListener {
      val filteredItems = liveEvents.take(adapter.currentList.size, this)
      adapter.submitList(filteredItems)
    }

    btLoadMore.setOnClickListener {
      // e.g. 10 shown becomes 15.
      val increment = adapter.currentList.size + 5
      val filteredItems = liveEvents.take(increment, this)
      adapter.submitList(filteredItems)
    }
  }

  companion object {
    fun create(parent: ViewGroup, callbacks: Listener?): ArticleDetailsVH {
      val inflater = LayoutInflater.from(parent.context)
      val view = inflater.inflate(R.layout.item_details_live_blog, parent, false)
      return SelriTiaViewHolder(view, callbacks)
    }

    // First [count] events, in reverse order while btSort is checked
    private fun List<LiveEvent>.take(count: Int, binding: LiveEventBinding): List<LiveEvent> {
      val items = if (binding.btSort.isChecked) reversed() else this
      // This is the standard library take, which returns the whole list when count exceeds its
      // size.
      return items.take(count)
    }
  }
}
