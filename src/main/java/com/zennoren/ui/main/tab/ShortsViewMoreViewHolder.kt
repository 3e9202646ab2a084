/*
 * Shows a grid of short-video stories with a view-more button that reveals them in batches, up to
 * a resource-defined maximum. On each bind the item's stories are filtered to SHORTS, and the
 * visible count, more-pages flag and next page are restored from state the listener keeps per
 * component id, or started at page 1. A click either reveals stories already held or asks the
 * listener for the next page. After each change the three values are written back through
 * onComponentStateChanged, so a rebound holder resumes where it left off.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ShortsGridBinding2
import app.feed.items.CnaShortsLandingViewMoreItem
import app.feed.items.FiniteViewMoreState
import app.story.list.GridSpacingItemDecoration
import app.story.list.StoryGridAdapter
import app.util.inflateView
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryType
import com.zennoren.content.model.toShortsVideoMedia
import com.google.android.material.imageview.ShapeableImageView
import kotlin.math.min

class ShortsViewMoreViewHolder(
    view: View,
    private val clickListener: LandingViewHolder.ItemClickListener
) : StoryViewHolder(view) {

    private val binding = ShortsGridBinding2.bind(view)

    private var componentId: String? = null
    private var title: String? = null
    private var stories = emptyList<Story>()
    /**
     * Number of leading stories handed to the adapter. After a load it can exceed stories.size,
     * and take() in updateAdapter tolerates that.
     */
    private var visibleCount = 0
    /**
     * Cleared when a load returns zero items, which stops further page requests.
     */
    private var hasMore = true
    /**
     * Next page passed to loadWithCallbacks. It advances only after a non-empty load.
     */
    private var page = 1

    private val viewMoreAdapter = StoryGridAdapter(
        object : StoryGridAdapter.OnStoryClickListener {
            override fun onStoryClick(story: Story) {
                // Taps before a component id is set are ignored. The playlist sent is every
                // filtered story, not just the visible ones, together with the tapped story's id.
                val id = componentId ?: return
                clickListener.onVideoPlaylistClick(id, story.id, stories.map { it.toShortsVideoMedia() }, title)
            }
        },
        R.layout.item_shorts_story_grid_view_more
    )

    override fun onCnaShortsLandingViewMoreBind(item: CnaShortsLandingViewMoreItem) {
        componentId = item.componentId
        title = item.topicId

        val context = itemView.context
        val spanCount = context.resources.getInteger(R.integer.shorts_landing_vm_span_count)
        val initialItemCount = context.resources.getInteger(R.integer.shorts_landing_vm_item_count)
        val viewMoreMaxCount = context.resources.getInteger(R.integer.shorts_landing_vm_max_count)

        // State is looked up only when the item has a component id.
        val state = componentId?.run { clickListener.getComponentState(this) }
        stories = item.stories.filter { it.type == StoryType.SHORTS }

        val initialVisibleCount: Int
        if (state != null) {
            // Restore the saved view-more state
            hasMore = state.canLoadMore
            page = state.nextPage
            // The span size used here is initialItemCount, not spanCount. For example,
            // displayedCount 7 with initialItemCount 4 rounds 1.75 to 2, giving 8, then capped at
            // the max count.
            initialVisibleCount = alignToSpan(state.displayedCount, initialItemCount, viewMoreMaxCount)
        } else {
            // No saved state: start from the first page
            hasMore = true
            page = 1
            initialVisibleCount = initialItemCount
        }

        // For example, a target of 8 with only 5 filtered stories shows 5.
        visibleCount = min(initialVisibleCount, stories.size)

        if (stories.isEmpty()) {
            // Nothing to show
            binding.root.visibility = View.GONE
            return
        }

        binding.root.visibility = View.VISIBLE
        // A new manager on each bind lets the span count follow the current resources.
        binding.shortsGrid.layoutManager = GridLayoutManager(context, spanCount)
        // Without this check, every rebind would add another decoration and the gaps would grow.
        if (binding.shortsGrid.itemDecorationCount == 0) {
            binding.shortsGrid.addItemDecoration(
                GridSpacingItemDecoration(
                    context.resources.getDimensionPixelSize(R.dimen.shorts_five_grid_item_gap)
                )
            )
        }
        binding.shortsGrid.adapter = viewMoreAdapter
        updateAdapter()
        updateButtonVisibility()

        // A load started for another listing no longer re-enables the button, so it is reset here.
        binding.viewMoreButton.isEnabled = true
        // Ensure we load enough to fill the initial visible count
        if (hasMore && stories.size < initialVisibleCount) {
            // The saved state asked for more stories than are held, so a page is fetched toward
            // that target. Otherwise the state is saved right away with the count just computed.
            fetchPage(initialVisibleCount)
        } else {
            saveState()
        }

        // Re-set on each bind as a bound reference to this holder's handler.
        binding.viewMoreButton.setOnClickListener(::onViewMoreClick)
    }

    private fun onViewMoreClick(view: View) {
        val context = itemView.context
        val viewMoreBatch = context.resources.getInteger(R.integer.shorts_landing_vm_view_more_batch)
        val viewMoreMaxCount = context.resources.getInteger(R.integer.shorts_landing_vm_max_count)

        // For example, with batch 4, 10 stories held and 4 visible, 6 are hidden, so no request is
        // made and 8 become visible (capped at the max count).
        if (stories.size - visibleCount >= viewMoreBatch) {
            // Unlock more already-fetched stories
            visibleCount = min(visibleCount + viewMoreBatch, viewMoreMaxCount)
            updateAdapter()
            updateButtonVisibility()
            saveState()
        } else {
            // Need more data from API
            val id = componentId ?: return
            binding.viewMoreButton.isEnabled = false
            // Captured so a result that arrives after a rebind records the page that was actually
            // asked for.
            val requestedPage = page
            val nextTarget = visibleCount + viewMoreBatch
            clickListener.loadWithCallbacks(id, page, { loadedCount ->
                // Rebound to another listing meanwhile: the result is saved under the requested id.
                if (componentId != id) return@loadWithCallbacks saveStateOf(id, min(nextTarget, viewMoreMaxCount), loadedCount, requestedPage)
                if (loadedCount == 0) {
                    hasMore = false
                } else {
                    page++
                }
                // stories is not extended here; loadedCount is counted against the current list.
                // For example, visible 8, batch 4, max 20, 10 held and 6 loaded gives min(12,
                // min(20, 16)) = 12.
                visibleCount = min(nextTarget, min(viewMoreMaxCount, stories.size + loadedCount))
                updateAdapter()
                updateButtonVisibility()
                binding.viewMoreButton.isEnabled = true
                saveState()
            }, {
                // On failure hasMore and page are unchanged, so the next tap retries the same
                // page. The button is re-enabled only while still bound to the same component.
                if (componentId != id) return@loadWithCallbacks
                binding.viewMoreButton.isEnabled = true
                timber.log.Timber.i("Failed to load more shorts for component: $componentId")
            })
        }
    }

    /**
     * Same flow as the load branch of onViewMoreClick, but the caller supplies the target, and the
     * failure path also saves state.
     */
    private fun fetchPage(targetCount: Int) {
        val id = componentId ?: return
        binding.viewMoreButton.isEnabled = false
        val requestedPage = page
        clickListener.loadWithCallbacks(id, page, { loadedCount ->
            if (componentId != id) return@loadWithCallbacks saveStateOf(id, targetCount, loadedCount, requestedPage)
            if (loadedCount == 0) {
                hasMore = false
            } else {
                page++
            }
            visibleCount = min(targetCount, stories.size + loadedCount)
            updateAdapter()
            updateButtonVisibility()
            binding.viewMoreButton.isEnabled = true
            saveState()
        }, {
            if (componentId != id) return@loadWithCallbacks
            binding.viewMoreButton.isEnabled = true
            saveState()
        })
    }

    private fun updateAdapter() {
        // take() returns the whole list when visibleCount is larger than it.
        viewMoreAdapter.submitList(stories.take(visibleCount).map { HomeStory(it, 0) })
    }

    private fun saveState() {
        val id = componentId ?: return
        clickListener.onComponentStateChanged(id, FiniteViewMoreState(visibleCount, hasMore, page))
    }

    /**
     * Records the result of a load that finished after a rebind. For example, requestedPage 2 with
     * 0 loaded saves (target, false, 2); with 5 loaded it saves (target, true, 3).
     */
    private fun saveStateOf(id: String, target: Int, loadedCount: Int, requestedPage: Int) =
        clickListener.onComponentStateChanged(
            id, FiniteViewMoreState(target, loadedCount != 0, if (loadedCount == 0) requestedPage else requestedPage + 1)
        )

    private fun updateButtonVisibility() {
        val context = itemView.context
        val viewMoreMaxCount = context.resources.getInteger(R.integer.shorts_landing_vm_max_count)
        val canExpand = visibleCount < viewMoreMaxCount
        val hasMoreToShow = hasMore || stories.size > visibleCount
        // The button shows only below the max count, and only while another page may exist or held
        // stories are still hidden.
        binding.viewMoreButton.isVisible = canExpand && hasMoreToShow
    }

    // Rounds count to the nearest multiple of spanSize, capped at maxCount
    private fun alignToSpan(count: Int, spanSize: Int, maxCount: Int): Int {
        // Math.round on a Double returns a Long, hence toInt(). For example, count 5 with span 4
        // gives round(1.25) = 1, so 4; count 6 gives round(1.5) = 2, so 8.
        return min(Math.round(count.toDouble() / spanSize).toInt() * spanSize, maxCount)
    }

    /**
     * No image views are reported for this row.
     */
    override fun getImageViews(): List<ShapeableImageView>? = null

    companion object {
        fun create(
            parent: ViewGroup,
            clickListener: LandingViewHolder.ItemClickListener,
            singleSpan: Boolean
        ): StoryViewHolder {
            return ShortsViewMoreViewHolder(
                parent.inflateView(R.layout.item_cna_shorts_landing_view_more_list, singleSpan),
                clickListener
            )
        }
    }
}
