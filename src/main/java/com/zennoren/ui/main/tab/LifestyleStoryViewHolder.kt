/*
 * Shows the stories of the home page's lifestyle block as a vertical thumbnail list. The adapter
 * and layout are set up once, and each onItemEvent call sets the background and text size and
 * submits the stories. Story and video taps are forwarded to the shared ItemClickListener.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.StoryListBinding
import app.feed.items.HomeLifestyleStory
import app.story.list.StoryThumbnailAdapter
import app.util.inflateView
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

/**
 * The home page's lifestyle block: its stories as a list of thumbnails over the block's background
 * (when it names one).
 */
class LifestyleStoryViewHolder(
    view: View,
    private val listener: ItemClickListener
) : StoryViewHolder(view) {

    private val binding = StoryListBinding.bind(view)

    private val adapter = StoryThumbnailAdapter(object : StoryThumbnailAdapter.StoryClickListener {
        override fun onStoryClick(story: Story) = listener.onItemAction(story)

        // Video taps call onItemOptionsClick with the flag set to true and pass the video on, even
        // when it is null.
        override fun onVideoClick(view: View, story: Story, video: Video?) =
            listener.onItemOptionsClick(view, story, true, video)
    })

    init {
        binding.storyList.layoutManager = LinearLayoutManager(itemView.context)
        binding.storyList.adapter = adapter
        // The outer feed handles scrolling, so nested scrolling is turned off for this list.
        binding.storyList.isNestedScrollingEnabled = false
    }

    override fun onItemEvent(item: HomeLifestyleStory) {
        // A null backgroundResource becomes 0, and setBackgroundResource(0) removes the
        // background, so no background is kept from an item bound earlier.
        binding.storyList.setBackgroundResource(item.backgroundResource ?: 0)
        // The text size is read again on every bind, so the thumbnails follow its current value.
        adapter.setTextSize(textSize)
        adapter.submitList(item.stories)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder = LifestyleStoryViewHolder(
            parent.inflateView(R.layout.item_home_lifestyle_story, attachToRoot),
            itemClickListener
        )
    }
}
