/*
 * Binds a luxury title-header item: a labelled featured story card coloured by
 * item.componentTheme, a "more" button shown only on tablets, and a nested StoryAdapter listing
 * item.storyList. Click handlers are installed on every call to onItemEvent and capture the item
 * being bound. The background image is loaded only from submitList's completion callback, after
 * the nested list is committed, and any exception from that load is reported rather than thrown.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import app.binding.CategoryCardBinding
import app.binding.LuxuryFeaturedBinding
import app.feed.items.LuxuryTitleHeaderNormalStory
import app.luxury.StoryAdapter
import app.util.inflateView
import app.util.isTablet
import app.util.loadImage
import app.util.loadImageWithFallbackColor
import app.util.reportException
import app.util.setBackgroundForState
import app.util.setSanitizedText
import app.util.setTextColorByType
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story

class LuxuryTitleHeaderViewHolder(view: View, private val itemClickListener: LandingViewHolder.ItemClickListener) :
    BaseListViewHolder(view, itemClickListener) {

    private val binding = LuxuryFeaturedBinding.bind(view)
    /**
     * Both bindings wrap the same root view. secondaryBinding supplies the container that opens
     * the header story when tapped.
     */
    private val secondaryBinding = CategoryCardBinding.bind(view)

    override fun onItemEvent(item: LuxuryTitleHeaderNormalStory) {
       applyTextSize(
            textSize,
            binding.luxuryItemLabel.tvLabel, binding.featuredStory.tvTitle, binding.featuredStory.tvCategory
        )

        // Pads the label with two spaces and a slash on each side, for example "Watches" becomes
        // "/  Watches  / ".
        binding.luxuryItemLabel.tvLabel.text = "/  ${item.label}  / "
        bindStory(item.headerStory)

        binding.featuredStory.ivImage.loadImage(item.headerStory?.imageUrl)
        binding.featuredStory.tvTitle.setSanitizedText(item.headerStory?.title)
        binding.featuredStory.tvCategory.setSanitizedText(item.headerStory?.category)
        bindStory(item.headerStory)

        // Set click listeners
        binding.featuredStory.optionsIcon.setOnClickListener {
            // Both this listener and the container listener below expect item.headerStory to be
            // non-null when tapped.
            itemClickListener.onItemOptionsClick(
                it,
                item.headerStory!!,
                bookmarked = true,
                video
            )
        }
        secondaryBinding.container.setOnClickListener {
            itemClickListener.onItemAction(item.headerStory!!)
        }

        // Set title
        binding.featuredStory.tvTitle.setTextColorByType(item.componentTheme)

        // Set category
        binding.featuredStory.tvCategory.setTextColorByType(item.componentTheme)

        // Bottom line
        binding.featuredStory.viewCategoryBottomLine.setBackgroundForState(item.componentTheme)

        // More button
        if (itemView.context.isTablet()) {
            // The button's tap passes the whole item, not a single story, to onObjectClick.
            binding.btMore.visibility = View.VISIBLE
            binding.btMore.setSanitizedText(item.viewMoreTitle)
            binding.btMore.setOnClickListener { itemClickListener.onObjectClick(item) }
        } else {
            binding.btMore.visibility = View.GONE
        }

        // Related story list
        val luxuryStoryAdapter = StoryAdapter(
            item.componentTheme,
            object : StoryAdapter.StoryClickListener {
                // Row taps open the story.
                override fun onStoryClick(view: View, story: Story) {
                    itemClickListener.onItemAction(story)
                }

                // Video taps go to the options handler with the row's video.
                override fun onVideoClick(view: View, story: Story, video: Video?) {
                    itemClickListener.onItemOptionsClick(view, story, true, video)
                }
            })
        // The text size is set before the adapter is attached and filled, so rows bind at the
        // current size.
        luxuryStoryAdapter.setTextSize(textSize)
        binding.rvStoryListing.adapter = luxuryStoryAdapter
        // The background load waits for this callback, which runs once the submitted list has been
        // committed.
        luxuryStoryAdapter.submitList(item.storyList) {
            loadBackground(binding, item)
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToParent: Boolean
        ): LandingViewHolder {
            val view = parent.inflateView(
                R.layout.luxury_item_title_header_normal_story_left, attachToParent
            )
            return LuxuryTitleHeaderViewHolder(view, itemClickListener)
        }
    }

    private fun loadBackground(
        featuredBinding: LuxuryFeaturedBinding,
        item: LuxuryTitleHeaderNormalStory
    ) {
        // Any exception while loading the background image or colour goes to reportException, and
        // the row still displays.
        try {
            featuredBinding.ivBgImage.loadImageWithFallbackColor(
                item.componentBgImage,
                item.componentBgColor
            )
        } catch (exception: Exception) {
          exception.reportException()
        }
    }

    /**
     * Exposes the featured image and the background image.
     */
    override fun getImageViews(): List<android.widget.ImageView> = listOf(
        binding.featuredStory.ivImage,
        binding.ivBgImage
    )
}
