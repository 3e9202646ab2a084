/*
 * Shows a list of thumbnail top stories inside one feed row through a TopStoriesAdapter. The init
 * block chooses the layout and the divider decoration once, based on the device. Tablets in
 * landscape get a two-column grid with row dividers, and every other case gets a single vertical
 * column with horizontal dividers only. onItemEvent wraps each story with view type 0 and submits
 * the list, and in the two-column case it evens out child heights after the list is applied.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ThumbnailStoriesBinding
import app.feed.items.TopStoriesPrimaryCnarThumbnailItem
import app.feed.items.syncChildHeights
import app.util.inflateView
import app.util.isPortrait
import app.util.isTablet
import com.zennoren.R
import com.zennoren.content.model.Story
import app.story.list.RowDividerDecoration
import app.story.list.StoryWithViewType
import app.story.list.TopStoriesAdapter

class ThumbnailStoriesViewHolder(view: View, private val itemClickListener: ItemClickListener): StoryViewHolder(view){


    private val thumbnailAdapter: TopStoriesAdapter
    private val binding = ThumbnailStoriesBinding.bind(view)

    companion object Factory {

        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): StoryViewHolder {
            return ThumbnailStoriesViewHolder(
                parent.inflateView(
                    R.layout.item_top_stories_primary_cnar_thumbnail,
                    attachToRoot
                ),
                itemClickListener
            )

        }
    }

    init {
        val bindingStoryClick = object : TopStoriesAdapter.OnItemClickListener{
            override fun onStoryClicked(story: Story) {
                itemClickListener.onItemAction(story)
            }
        }
        thumbnailAdapter = TopStoriesAdapter(bindingStoryClick)
        with(binding.thumbnailStories){
            layoutManager =  if (context.isTablet && context.isPortrait.not()) {
                GridLayoutManager(context, 2)
            } else {
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
            adapter = thumbnailAdapter
            // The count check stops a second divider decoration from being stacked on a
            // RecyclerView that already has one.
            if (itemDecorationCount == 0) {
                if (context.isTablet && context.isPortrait.not()) {
                    // Two spans with the last row excluded, so no divider is drawn under the
                    // bottom pair of stories.
                    addItemDecoration(
                        RowDividerDecoration(
                            context,
                            2,
                            excludeLastRow = true
                        )
                    )
                } else {
                    // One span with horizontal lines only, and none beneath the final story.
                    addItemDecoration(
                        RowDividerDecoration(
                            context,
                            1,
                            drawVerticalDividers = false,
                            drawHorizontalDividers = true,
                            excludeLastRow = true
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns null rather than an empty list, so callers must handle null.
     */
    override fun getImageViews(): List<ImageView>? {
        return null
    }

    override fun onItemEvent(item: TopStoriesPrimaryCnarThumbnailItem) {
        // Every story gets view type 0, so the adapter renders them all with the same row type.
        val childItems = item.stories.map { story ->
            StoryWithViewType(story, 0)
        }

        thumbnailAdapter.submitList(childItems) {
            // Heights are synced only in the grid case, and only inside the commit callback, after
            // the new children are in the adapter.
            if (binding.thumbnailStories.context.isTablet && binding.thumbnailStories.context.isPortrait.not()) {
                with(binding.thumbnailStories) { syncChildHeights(this, this@ThumbnailStoriesViewHolder.thumbnailAdapter) }
            }
        }
    }

}
