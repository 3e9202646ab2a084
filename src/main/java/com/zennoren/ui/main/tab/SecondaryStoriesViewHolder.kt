/*
 * Renders secondary top stories as a nested list: a single vertical column on phones and a
 * two-column grid on tablets. The holder builds its TopStoriesAdapter once and routes story clicks
 * to the landing listener. The layout manager, adapter and row dividers are set up once in init.
 * Each bind wraps every story with view type 3 and submits the list. On tablets, child heights are
 * synced after the list is committed so that grid rows line up.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.SecondaryStoriesBinding
import app.feed.items.TopStoriesSecondaryCnarItem
import app.feed.items.syncChildHeights
import app.story.list.RowDividerDecoration
import app.story.list.StoryWithViewType
import app.story.list.TopStoriesAdapter
import app.util.inflateView
import app.util.isTablet

internal class SecondaryStoriesViewHolder(view: View, private val itemClickListener: ItemClickListener) :
    StoryViewHolder(view) {
    private val binding: SecondaryStoriesBinding = SecondaryStoriesBinding.bind(view)
    private val adapter = TopStoriesAdapter(object : TopStoriesAdapter.OnItemClickListener {
        override fun onStoryClicked(story: Story) {
            itemClickListener.onItemAction(story)
        }
    })

    init {

        with(binding.rvSecondaryStories) {
            layoutManager = when {
                context.isTablet() -> GridLayoutManager(context, 2)
                else -> LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
            setAdapter(this@SecondaryStoriesViewHolder.adapter)
            // The count check keeps a second divider decoration from being stacked on a recycler
            // that already has one. Tablets draw dividers for two columns including the edges.
            // Phones skip the divider above the first row and draw one after the last row.
            if (itemDecorationCount == 0) {
                if (context.isTablet()) {
                    addItemDecoration(
                        RowDividerDecoration(
                            context,
                            horizontalCount = 2,
                            includeEdge = true,
                        ),
                    )
                } else {
                    addItemDecoration(
                        RowDividerDecoration(
                            context,
                            horizontalCount = 1,
                            showFirstDivider = false,
                            showLastDivider = true,
                            includeEdge = true,
                        ),
                    )
                }
            }
        }
    }

    /**
     * No image views are reported for this row.
     */
    override fun getImageViews(): List<ImageView>? =
        null

    override fun onItemEvent(item: TopStoriesSecondaryCnarItem) {
        binding.root.contentDescription = "More top stories"
        // All stories get view type 3. The lambda is the commit callback, so it runs only after
        // the adapter holds the new list.
        adapter.submitList(
            item.stories.map { StoryWithViewType(story = it, viewType = 3) },
        ) {
            // Align the row heights of the grid on tablets
            if (binding.rvSecondaryStories.context.isTablet()) {
                syncChildHeights(binding.rvSecondaryStories, adapter)
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean,
        ): StoryViewHolder {
            val view = parent.inflateView(R.layout.item_top_stories_secondary_cnar, attachToRoot)
            return SecondaryStoriesViewHolder(view, itemClickListener)
        }
    }
}
