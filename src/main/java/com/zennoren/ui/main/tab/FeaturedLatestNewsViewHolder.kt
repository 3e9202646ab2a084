/*
 * Binds a featured latest-news block whose story list is split three ways: the first story fills a
 * header card, the second goes into a one-item vertical list, and the rest go into a grid. Clicks
 * from the header card, its options button and both nested lists are all forwarded to the one
 * LandingViewHolder.ItemClickListener passed in. Each call to onItemEvent builds fresh adapters
 * and layout managers for both nested lists, so nothing from an earlier bind is reused.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.story.list.StoryAdapter
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import app.binding.HeaderStoryBinding
import app.util.inflateView
import app.util.isTablet
import app.util.loadImageOrHide
import app.util.setSanitizedText
import app.util.setSanitizedTextOrGone
import app.feed.items.LatestNewsFeaturedStory

class FeaturedLatestNewsViewHolder(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener
) : BaseListViewHolder(view, itemClickListener) {

    companion object {
        /**
         * Inflates item_featured_latest_news with the inline-video flag and wraps it, returning it
         * typed as StoryViewHolder.
         */
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            isInlineVideoEnabled: Boolean
        ): StoryViewHolder {
            return FeaturedLatestNewsViewHolder(
                parent.inflateView(R.layout.item_featured_latest_news, isInlineVideoEnabled),
                itemClickListener
            )
        }
    }

    private val binding: HeaderStoryBinding = HeaderStoryBinding.bind(view)

    override fun getImageViews() = listOf(binding.ivImage)

    /**
     * Expects at least two stories, because indexes 0 and 1 are read directly; with exactly two
     * stories the grid list is empty, since subList(2, 2) returns nothing.
     */
    override fun onItemEvent(feedItem: LatestNewsFeaturedStory) {
        val stories = feedItem.stories
        applyTextSize(textSize, binding.tvTitle, binding.tvCategory)
        val story = stories[0]
        bindStory(story)
        binding.ivImage.loadImageOrHide(story.imageUrl)
        // Follows the image's visibility after loadImageOrHide, so the play icon is hidden
        // whenever the image is hidden.
        binding.icPlay.visibility =
            if (binding.ivImage.visibility == View.GONE) View.GONE else View.VISIBLE
        binding.tvTitle.setSanitizedText(story.title)
        binding.tvCategory.setSanitizedTextOrGone(story.category)
        binding.timeInfoView.bindTimeInfo(story.timeDistance, story.duration, story.programIcon)
        binding.ivOptions.setOnClickListener {
            itemClickListener.onItemOptionsClick(it, story, bookmarked = true, video = video)
        }
        binding.clHeaderStory.setOnClickListener {
            itemClickListener.onItemAction(story)
        }
        // Example: with six stories, story 0 is the header, story 1 is the top list's only item,
        // and stories 2 to 5 go to the grid.
        val rvTopStoriesData = mutableListOf<Story>().apply {
            add(stories[1])
        }
        val rvThumbnailStoriesData = mutableListOf<Story>().apply {
            addAll(stories.subList(2, stories.size))
        }
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        // Uses three columns on a tablet and one elsewhere, so the four grid stories above lay out
        // as rows of 3 and 1 on a tablet, or as four single rows otherwise.
        val thumbnailColumn = if (itemView.context.isTablet) 3 else 1
        val layoutManagerThumbnail = GridLayoutManager(itemView.context, thumbnailColumn)
        // Both nested adapters send a story click to onItemAction and a video click to
        // onItemOptionsClick with bookmarked set to true, the same as the header card does.
        val topStoryAdapter = StoryAdapter(object : StoryAdapter.ItemClickListener {
            override fun onStoryClick(story: Story) {
                itemClickListener.onItemAction(story)
            }

            override fun onVideoClick(anchor: View, story: Story, video: Video?) {
                itemClickListener.onItemOptionsClick(anchor, story, bookmarked = true, video)
            }
        })
        binding.rvTopStories.adapter = topStoryAdapter
        binding.rvTopStories.layoutManager = layoutManager
        // Passes the holder's textSize to the adapter, the same value applied to the header's
        // title and category above.
        topStoryAdapter.setTextSize(textSize)
        topStoryAdapter.submitList(rvTopStoriesData)

        val thumbnailStoryAdapter = StoryAdapter(object : StoryAdapter.ItemClickListener {
            override fun onStoryClick(story: Story) {
                itemClickListener.onItemAction(story)
            }

            override fun onVideoClick(anchor: View, story: Story, video: Video?) {
                itemClickListener.onItemOptionsClick(anchor, story, bookmarked = true, video)
            }
        })
        binding.rvThumbnailStories.adapter = thumbnailStoryAdapter
        binding.rvThumbnailStories.layoutManager = layoutManagerThumbnail
        thumbnailStoryAdapter.setTextSize(textSize)
        thumbnailStoryAdapter.submitList(rvThumbnailStoriesData)
    }
}
