/*
 * Shows a grid of visual stories that grows in batches behind a view-more button and keeps its
 * paging state per component id through the item click listener. onItemEvent keeps only visual
 * stories and restores or resets the page number, the more-available flag and the shown count. If
 * fewer stories are held than wanted, it asks the listener to load a page. loadMoreStories first
 * reveals stories already held and fetches only when fewer than a batch remain. Load callbacks
 * check that the holder still shows the same component id; stale successes are saved under the id
 * that made the request.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.VisualStoriesGridBinding as VisualStoriesBinding
import decoration.GridSpacingItemDecoration
import app.feed.items.FiniteViewMoreState
import app.feed.items.VisualStoriesGridFiniteScrollItem
import app.story.list.StoryListAdapter
import app.util.inflateView
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryType
import timber.log.Timber

internal class VisualStoriesViewHolder(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener
) : LandingViewHolder(view) {

    private val binding = VisualStoriesBinding.bind(view)
    /**
     * The adapter reports the tapped story and its grid index, which openStoryList turns into the
     * listener's filter call.
     */
    private val adapter: StoryListAdapter = StoryListAdapter { story, index -> openStoryList(this, story, index) }

    /**
     * Holds only visual stories from the last bind; loads do not add to it.
     */
    private var stories: List<Story> = listOf()
    private var componentId: String? = null
    private var sectionTitle: String? = null
    /**
     * The next page to request; it starts at 1 and advances only after a load returns stories.
     */
    private var pageNumber: Int = 1
    /**
     * Stays false once a load returns no stories, until a bind with no saved state resets it.
     */
    private var hasMore: Boolean = true

    init {
        // The same span count feeds the layout manager and the spacing decoration, so the gaps
        // match the columns.
        val spanCountGrid = itemView.context.resources.getInteger(R.integer.visual_stories_finite_scroll_span_count)
        with(binding.rvVisualStoriesGrid) {
            (layoutManager as? GridLayoutManager)?.spanCount = spanCountGrid
            adapter = this@VisualStoriesViewHolder.adapter
            val spacing = itemView.context.resources.getDimensionPixelSize(R.dimen.visual_stories_grid_spacing)
            addItemDecoration(GridSpacingItemDecoration(spanCountGrid, spacing, false))
            // The grid does not run its own nested scrolling and is left to scroll with the
            // surrounding list.
            isNestedScrollingEnabled = false
        }
    }

    override fun onItemEvent(item: VisualStoriesGridFiniteScrollItem) {
        componentId = item.componentId
        // sectionTitle takes topicId as it stands and is later passed on to onFilterChanged.
        sectionTitle = item.topicId

        val pageSize =
            itemView.context.resources.getInteger(R.integer.visual_stories_finite_scroll_item_count)
        val maxCount = itemView.context.resources.getInteger(R.integer.visual_stories_finite_scroll_max_count)
        // Without a component id no saved state is looked up, and paging starts fresh.
        val savedState: FiniteViewMoreState? = componentId?.let { itemClickListener.getComponentState(it) }

        // Keep only visual stories.
        stories = item.stories.filter { it.type == StoryType.VISUAL_STORY }

        // For example, a saved count of 7 with a page size of 4 and a maximum of 20 becomes
        // ceil(7/4)·4 = 8.
        val desiredCount = savedState?.let { state ->
            hasMore = state.canLoadMore
            pageNumber = state.nextPage
            // Restore the previously displayed count, rounded to a multiple of the page size.
            snapToRowMultiple(state.displayedCount, pageSize, maxCount)
        } ?: run {
            // With no saved state, paging restarts at page 1 and one page of stories is wanted.
            hasMore = true
            pageNumber = 1
            pageSize
        }

        // For example, 8 wanted but only 5 held gives 5.
        loadedCount = desiredCount.coerceAtMost(stories.size)

        // Hide the section when there are no visual stories.
        if (stories.isEmpty()) {
            binding.root.visibility = View.GONE
            return
        }

        binding.root.visibility = View.VISIBLE
        submitVisibleStories()
        updateLoadMoreVisibility()

        // A load started for another listing no longer re-enables the button, so it is reset here.
        binding.btnViewMore.isEnabled = true
        // With 8 wanted, 5 held and more available, a page is loaded for 8; otherwise the current
        // state is saved at once.
        if (hasMore && stories.size < desiredCount) {
            loadPage(desiredCount)
        } else {
            persistPagination()
        }
        // Setting the listener on every bind replaces the one from the previous item.
        binding.btnViewMore.setOnClickListener { onLoadMoreClicked(this, it) }
    }

    // Number of stories currently shown in the grid.
    private var loadedCount: Int = 0

    /**
     * Rounds up to a whole row, then caps. A desired count of 0 gives 0.
     */
    private fun snapToRowMultiple(desired: Int, rowSize: Int, maxCount: Int): Int =
        (Math.ceil(desired.toDouble() / rowSize).toInt() * rowSize).coerceAtMost(maxCount)

    /**
     * Disabling the button until a callback re-enables it keeps a second request from starting for
     * the same listing.
     */
    private fun loadPage(desiredCount: Int) {
        val id = componentId ?: return
        binding.btnViewMore.isEnabled = false
        // The page is captured now because a stale result is saved against the page that was
        // actually requested.
        val requestedPage = pageNumber
        // A result arriving after a rebind to another listing is saved under the requested id.
        itemClickListener.loadWithCallbacks(
            originalId = id,
            setIndex = pageNumber,
            onSuccess = { newStoriesCount -> if (componentId == id) onFirstPageLoaded(this, desiredCount, newStoriesCount) else persistPaginationOf(id, desiredCount, newStoriesCount, requestedPage) },
            onError = { if (componentId == id) onFirstPageFailed(this) }
        )
    }

    /**
     * The batch size here comes from a different resource than the first-page size used in
     * onItemEvent.
     */
    private fun loadMoreStories() {
        val pageSize =
            itemView.context.resources.getInteger(R.integer.visual_stories_finite_scroll_view_more_batch)
        val maxCount = itemView.context.resources.getInteger(R.integer.visual_stories_finite_scroll_max_count)

        // Reveal already loaded stories first; fetch only when fewer than a batch remain.
        if (stories.size - loadedCount >= pageSize) {
            loadedCount = (loadedCount + pageSize).coerceAtMost(maxCount)
            submitVisibleStories()
            updateLoadMoreVisibility()
            persistPagination()
            return
        }

        val id = componentId ?: return
        binding.btnViewMore.isEnabled = false
        val requestedPage = pageNumber
        // For example, 16 shown with a batch of 8 and a maximum of 20 gives a target of 20.
        val target = (loadedCount + pageSize).coerceAtMost(maxCount)
        itemClickListener.loadWithCallbacks(
            originalId = id,
            setIndex = pageNumber,
            onSuccess = { newStoriesCount -> if (componentId == id) onNextPageLoaded(this, pageSize, maxCount, newStoriesCount) else persistPaginationOf(id, target, newStoriesCount, requestedPage) },
            onError = { if (componentId == id) onNextPageFailed(this) }
        )
    }

    private fun submitVisibleStories() {
        // A fresh list of the first loadedCount stories is submitted; take returns fewer when
        // fewer are held.
        adapter.submitList(stories.asSequence().take(loadedCount).toList())
    }

    private fun persistPagination() {
        val id = componentId ?: return
        // The count saved is the one now shown, which onItemEvent later rounds up to a whole page.
        itemClickListener.onComponentStateChanged(id, FiniteViewMoreState(loadedCount, hasMore, pageNumber))
    }

    /**
     * For example, page 2 returning 5 stories saves the target, true and page 3; returning none
     * saves false and page 2.
     */
    private fun persistPaginationOf(id: String, target: Int, newStoriesCount: Int, requestedPage: Int) =
        itemClickListener.onComponentStateChanged(
            id, FiniteViewMoreState(target, newStoriesCount != 0, if (newStoriesCount == 0) requestedPage else requestedPage + 1)
        )

    private fun updateLoadMoreVisibility(){
        val maxCount = itemView.context.resources.getInteger(R.integer.visual_stories_finite_scroll_max_count)
        // For example, with a maximum of 20 and 20 shown, the button hides; with 12 shown, no more
        // to fetch and 12 held, it also hides.
        val shouldShowLoadMore = loadedCount < maxCount &&
            (hasMore || stories.size > loadedCount)
        binding.btnViewMore.visibility = if (shouldShowLoadMore) View.VISIBLE else View.GONE
    }

    /**
     * This holder reports no images to the base class.
     */
    override fun getImageViews(): Nothing? = null

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder = VisualStoriesViewHolder(
            parent.inflateView(R.layout.item_visual_stories_grid_finite_scroll, attachToRoot),
            itemClickListener
        )

        private fun openStoryList(
            holder: VisualStoriesViewHolder,
            story: Story,
            index: Int
        ) {
            // Taps are ignored while no component id is bound.
            val componentId = holder.componentId ?: return
            // Only the stories currently shown are passed, and those without a nid are dropped, so
            // the index is counted among the stories that have one.
            val displayedStories = holder.stories
                .asSequence()
                .take(holder.loadedCount)
                .mapNotNull { article -> article.nid }
                .toList()
            holder.itemClickListener.onFilterChanged(
                componentId,
                displayedStories,
                holder.stories.take(index).count { article -> article.nid != null },
                true,
                holder.sectionTitle
            )
        }

        private fun onLoadMoreClicked(
            holder: VisualStoriesViewHolder,
            it: View
        ) {
            holder.loadMoreStories()
        }

        private fun onFirstPageLoaded(
            holder: VisualStoriesViewHolder,
            desiredCount: Int,
            newStoriesCount: Int
        ) {
            // An empty page ends paging; any stories move the next request to the following page.
            if (newStoriesCount == 0) {
                holder.hasMore = false
            } else {
                holder.pageNumber += 1
            }
            // The cap adds the new count to the held list size because the stories list itself is
            // not extended here.
            holder.loadedCount = desiredCount.coerceAtMost(holder.stories.size + newStoriesCount)
            holder.submitVisibleStories()
            holder.updateLoadMoreVisibility()
            holder.binding.btnViewMore.isEnabled = true
            holder.persistPagination()
        }

        /**
         * hasMore and pageNumber stay unchanged, so a later bind with too few stories asks for the
         * page again.
         */
        private fun onFirstPageFailed(holder: VisualStoriesViewHolder) {
            holder.binding.btnViewMore.isEnabled = true
            holder.persistPagination()
        }

        private fun onNextPageLoaded(
            holder: VisualStoriesViewHolder,
            pageSize: Int,
            maxCount: Int,
            newStoriesCount: Int
        ) {
            if (newStoriesCount == 0) {
                holder.hasMore = false
            } else {
                holder.pageNumber += 1
            }
            // For example, 8 shown, a batch of 4, a maximum of 20, 10 held and 3 new give min(12,
            // min(20, 13)) = 12.
            holder.loadedCount = (holder.loadedCount + pageSize).coerceAtMost(
                maxCount.coerceAtMost(holder.stories.size + newStoriesCount)
            )
            holder.submitVisibleStories()
            holder.updateLoadMoreVisibility()
            holder.binding.btnViewMore.isEnabled = true
            holder.persistPagination()
        }

        /**
         * Unlike the first-page failure, this only re-enables the button and logs; no state is
         * saved.
         */
        private fun onNextPageFailed(holder: VisualStoriesViewHolder) {
            holder.binding.btnViewMore.isEnabled = true
            Timber.i("Failed to load more visual stories for component: ${holder.componentId}")
        }
    }
}
