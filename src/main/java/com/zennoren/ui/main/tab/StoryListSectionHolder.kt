/*
 * Shows a section's thumbnail stories as a list nested inside this holder. Each bind builds a
 * fresh StoryThumbnailAdapter that sends story taps to onItemAction and video taps to
 * onItemOptionsClick with true. It then gives that adapter the holder's text size and the
 * section's stories.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.StoryListBinding
import app.feed.items.LifestyleSectionThumbnailStory
import app.story.list.StoryThumbnailAdapter
import app.util.inflateView
import app.util.isTablet
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story

class StoryListSectionHolder(view: View, private val itemClickListener: LandingViewHolder.ItemClickListener) : BaseListViewHolder(view, itemClickListener) {
    private val binding = StoryListBinding.bind(view)

    /**
     * Picked once per holder: four columns on tablets and one vertical column elsewhere. The same
     * instance is reassigned to the list on every bind.
     */
    private val layoutManager =
        if (itemView.context.isTablet()) {
            GridLayoutManager(itemView.context, 4)
        } else LinearLayoutManager(
            itemView.context, LinearLayoutManager.VERTICAL, false
        )

    override fun onItemEvent(item: LifestyleSectionThumbnailStory) {
        val adapter = StoryThumbnailAdapter(object : StoryThumbnailAdapter.StoryClickListener {
            override fun onStoryClick(story: Story) {
                itemClickListener.onItemAction(story)
            }

            override fun onVideoClick(view: View, story: Story, video: Video?) {
                itemClickListener.onItemOptionsClick(view, story, true, video)
            }
        })
        binding.storyList.adapter = adapter
        binding.storyList.layoutManager = layoutManager
        adapter.setTextSize(textSize)
        adapter.submitList(item.stories)
        // The inner list takes no part in nested scrolling, so scrolling is left to the outer
        // list.
        binding.storyList.isNestedScrollingEnabled = false
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: LandingViewHolder.ItemClickListener, attachToRoot: Boolean): LandingViewHolder =
            StoryListSectionHolder(
                parent.inflateView(R.layout.lifestyle_section_thumbnail_story_list, attachToRoot), itemClickListener
            )
    }
}
