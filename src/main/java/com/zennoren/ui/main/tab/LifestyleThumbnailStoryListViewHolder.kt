/*
 * Binds a LifestyleThumbnailStory to a horizontally scrolling RecyclerView of thumbnails fed by a
 * StoryThumbnailAdapter. The init block installs the layout manager, the adapter and a scroll
 * listener once per holder. Each bind swaps the item held in current and submits that item's
 * stories. When scrolling stops, the listener writes the first visible index into whichever item
 * is current, and the callback passed with the next submitted list reads it back, so the position
 * follows the item rather than the recycled holder. Story and video taps go to the feed's
 * ItemClickListener.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.StoryListBinding
import app.feed.items.LifestyleThumbnailStory
import app.story.list.StoryThumbnailAdapter
import app.util.inflateView
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

/**
 * A lifestyle component's stories as a horizontal row of thumbnails. The row keeps its scroll
 * position on the item, so a rebound row opens where the reader left it.
 */
class LifestyleThumbnailStoryListViewHolder(
    view: View,
    private val listener: ItemClickListener
) : StoryViewHolder(view) {

    private val binding = StoryListBinding.bind(view)
    /**
     * The item last bound. It is null until the first bind, so the safe call drops any scroll
     * event before then.
     */
    private var current: LifestyleThumbnailStory? = null

    private val adapter = StoryThumbnailAdapter(object : StoryThumbnailAdapter.StoryClickListener {
        override fun onStoryClick(story: Story) = listener.onItemAction(story)

        override fun onVideoClick(view: View, story: Story, video: Video?) =
            listener.onItemOptionsClick(view, story, true, video)
    })

    init {
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.storyList.layoutManager = layoutManager
        binding.storyList.adapter = adapter
        binding.storyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no
                    // row is laid out, so -1 can be stored here; the bind clamps it.
                    current?.scrollingPosition = layoutManager.findFirstVisibleItemPosition()
                }
            }
        })
    }

    override fun bindLifestyleThumbnailStory(item: LifestyleThumbnailStory) {
        current = item
        // The holder's textSize goes to the adapter before the list, so the rows made for this
        // list use the current size.
        adapter.setTextSize(textSize)
        adapter.submitList(item.stories) {
            // Scrolling inside the list callback targets these stories rather than the previous
            // item's. coerceAtLeast(0) turns a stored -1 into 0, the first thumbnail, while a
            // saved 4 scrolls to the fifth.
            binding.storyList.scrollToPosition(item.scrollingPosition.coerceAtLeast(0))
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder = LifestyleThumbnailStoryListViewHolder(
            parent.inflateView(R.layout.lifestyle_item_thumbnail_story_list, attachToRoot),
            itemClickListener
        )
    }
}
