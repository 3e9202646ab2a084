/*
 * Binds a CnarListing1x4Item into a StoryListSectionBinding layout: a label, a vertical story list
 * that does not scroll on its own, a background, and a button. Setup in init runs once per holder.
 * Each view that bindCnarListing1x4 touches is set again on every call, so a recycled holder takes
 * all of those from the new item. Taps on stories, on videos and on the button all go to the
 * feed's ItemClickListener.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.StoryListSectionBinding
import app.feed.items.CnarListing1x4Item
import app.story.list.StoryThumbnailAdapter
import app.util.inflateView
import app.util.loadImageWithFallbackColor
import app.util.parseColor
import app.util.setSanitizedText
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

/**
 * The "listing 1x4" component: its label, its stories as a thumbnail list, and its call to action
 * as a "view more" button, over the component's background image or colour.
 */
class ListingViewHolder(
    view: View,
    private val listener: ItemClickListener
) : StoryViewHolder(view) {

    private val binding = StoryListSectionBinding.bind(view)

    private val adapter = StoryThumbnailAdapter(object : StoryThumbnailAdapter.StoryClickListener {
        override fun onStoryClick(story: Story) = listener.onItemAction(story)

        override fun onVideoClick(view: View, story: Story, video: Video?) =
            listener.onItemOptionsClick(view, story, true, video)
    })

    init {
        // This component does not use the section's own header, so it is hidden once here and no
        // bind shows it again.
        binding.header.visibility = View.GONE
        binding.storyList.layoutManager = LinearLayoutManager(itemView.context)
        binding.storyList.adapter = adapter
        // With nested scrolling off, the inner list does not take part in the feed's nested
        // scrolling; the row's stories move with the feed.
        binding.storyList.isNestedScrollingEnabled = false
    }

    override fun bindCnarListing1x4(item: CnarListing1x4Item) {
        applyTextSize(textSize, binding.label, binding.moreButton)
        // A null or empty label hides the label view instead of leaving a blank line above the
        // list.
        binding.label.isVisible = !item.label.isNullOrEmpty()
        binding.label.setSanitizedText(item.label)
        binding.backgroundImage.loadImageWithFallbackColor(item.componentBgImage, item.componentBgColor.parseColor())
        adapter.setTextSize(textSize)
        // A null story list is submitted as an empty one, which clears rows left from the
        // previously bound item.
        adapter.submitList(item.storyList.orEmpty())

        val cta = item.ctaInfo.getCta()
        // The button shows only when getCta yields a call to action. Its title is set either way,
        // and the click re-reads the captured cta, so a null cta makes a tap do nothing.
        binding.moreButton.isVisible = cta != null
        binding.moreButton.text = item.ctaInfo.viewMoreTitle
        binding.moreButton.setOnClickListener { cta?.let(listener::onItemAction) }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder = ListingViewHolder(
            parent.inflateView(R.layout.item_cnar_listing_1_4, attachToRoot),
            itemClickListener
        )
    }
}
