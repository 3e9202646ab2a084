/*
 * Binds one lifestyle section item to a story thumbnail list inside a landing feed row. The
 * constructor sets up the list's adapter and layout once; each onItemEvent call then writes the
 * item's label, text size, stories and "more" button into those views, so the holder can be
 * rebound to another section. Taps on a story, a video or the more button go to the shared
 * ItemClickListener.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.StoryListSectionBinding
import app.feed.items.LifeStyleSection
import app.story.list.StoryThumbnailAdapter
import app.util.inflateView
import app.util.setSanitizedText
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

/**
 * A lifestyle section in its default layout: the section's label, its header story followed by its
 * other stories, and a "view more" button that opens the section.
 */
class LifestyleSectionViewHolder(
    view: View,
    private val listener: ItemClickListener
) : StoryViewHolder(view) {

    private val binding = StoryListSectionBinding.bind(view)

    /**
     * Story taps go to onItemAction; video taps go to onItemOptionsClick with the flag set to true
     * and the video passed on as given, which may be null.
     */
    private val adapter = StoryThumbnailAdapter(object : StoryThumbnailAdapter.StoryClickListener {
        override fun onStoryClick(story: Story) = listener.onItemAction(story)

        override fun onVideoClick(view: View, story: Story, video: Video?) =
            listener.onItemOptionsClick(view, story, true, video)
    })

    init {
        // The separate header view stays hidden because onItemEvent puts the header story at the
        // top of the list instead.
        binding.header.visibility = View.GONE
        binding.storyList.layoutManager = LinearLayoutManager(itemView.context)
        binding.storyList.adapter = adapter
        // The list sits inside the feed's own scrolling list, so it does not take part in nested
        // scrolling.
        binding.storyList.isNestedScrollingEnabled = false
    }

    override fun onItemEvent(item: LifeStyleSection) {
        applyTextSize(textSize, binding.label, binding.moreButton)
        binding.label.setSanitizedText(item.label)
        adapter.setTextSize(textSize)
        // A null header is dropped and a null storyList counts as empty: header A with stories [B,
        // C] gives [A, B, C], and a null header with a null list gives [].
        adapter.submitList(listOfNotNull(item.headerStory) + item.storyList.orEmpty())
        // The button is shown only when the title is non-empty.
        binding.moreButton.isVisible = item.viewMoreTitle.isNotEmpty()
        binding.moreButton.text = item.viewMoreTitle
        // The listener is replaced on each bind, so a click reports the item bound most recently.
        binding.moreButton.setOnClickListener { listener.onObjectClick(item) }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder = LifestyleSectionViewHolder(
            parent.inflateView(R.layout.lifestyle_item_section_component, attachToRoot),
            itemClickListener
        )
    }
}
