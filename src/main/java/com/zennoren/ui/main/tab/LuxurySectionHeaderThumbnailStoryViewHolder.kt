/*
 * Binds a LuxurySectionHeaderThumbnailStory in two stages. bindLuxurySectionHeaderThumbnailStory
 * fills the featured card from the header story, passes the header to bindStory and submits the
 * remaining stories to a vertical StoryAdapter. bindFeaturedStory starts from the holder's story
 * property and returns at once while it is null. When there is a video and a window factory, it
 * asks the factory for a docking state and switches the card between a placeholder image and a
 * play icon. Every tap is forwarded to the feed's ItemClickListener.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FeaturedStoryListBinding
import app.feed.items.LuxurySectionHeaderThumbnailStory
import app.luxury.StoryAdapter
import app.util.inflateView
import app.util.loadImage
import app.util.setSanitizedText
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

/**
 * A luxury section's header story (image, category, title; its video plays docked when the feed
 * hands a floating-window factory to [bindFeaturedStory]) above the section's other stories.
 */
class LuxurySectionHeaderThumbnailStoryViewHolder(
    view: View,
    private val listener: ItemClickListener
) : VideoItemHolder(view, listener) {

    private val binding = FeaturedStoryListBinding.bind(view)

    private val storyAdapter = StoryAdapter(null, object : StoryAdapter.StoryClickListener {
        override fun onStoryClick(view: View, story: Story) = listener.onItemAction(story)

        override fun onVideoClick(view: View, story: Story, video: Video?) =
            listener.onItemOptionsClick(view, story, true, video)
    })

    init {
        // This layout's section label is hidden once here, and no bind shows it.
        binding.luxuryItemLabel.root.visibility = View.GONE
        binding.storyListing.layoutManager = LinearLayoutManager(itemView.context)
        binding.storyListing.adapter = storyAdapter
    }

    override fun bindLuxurySectionHeaderThumbnailStory(item: LuxurySectionHeaderThumbnailStory) {
        val header = item.headerStory
        // The header can be null. It is passed to bindStory anyway, and the card below hides in
        // that case.
        bindStory(header)
        with(binding.featuredStory) {
            applyTextSize(textSize, tvTitle, tvCategory)
            // The card hides when there is no header story, but its image, texts and click are
            // still set, from null values.
            root.isVisible = header != null
            ivImage.loadImage(header?.imageUrl)
            tvTitle.setSanitizedText(header?.title)
            tvCategory.setSanitizedText(header?.category)
            // The click captures this bind's header, so a recycled card opens the current story,
            // and the tap does nothing when the header is null.
            root.setOnClickListener { header?.let(listener::onItemAction) }
        }
        storyAdapter.setTextSize(textSize)
        storyAdapter.submitList(item.storyList.orEmpty())
    }

    /**
     * Lets the feed's floating window show the header story's video in this row: a docked video
     * leaves a placeholder, otherwise the play icon starts it.
     */
    fun bindFeaturedStory(
        windowFactory: ((View, FrameLayout, Story) -> CnaFloatingWindowView.DockingState)?,
        position: Int
    ) {
        val header = story ?: return
        // Without a video or a factory, the play icon is made inert. Clearing both the listener
        // and clickability keeps a recycled card from acting on an earlier bind's handler.
        if (header.video == null || windowFactory == null) {
            binding.featuredStory.playIcon.setOnClickListener(null)
            binding.featuredStory.playIcon.isClickable = false
            return
        }
        val card = binding.featuredStory
        // The position is stored as the docking holder's tag before the factory gets the holder; a
        // row at position 3 hands over a holder tagged 3.
        val state = windowFactory(card.ivImage, card.dockingWindowHolder.also { it.tag = position }, header)
        // The checks run in order, so a docked state wins even if showCloseButton is also set.
        // When neither flag is set, the card is left as it was.
        when {
            state.isCurrentlyDocked -> {
                // While the video is docked, the thumbnail is replaced by a placeholder drawable
                // and the play icon hides. The icon's previous listener is not cleared on this
                // path.
                card.ivImage.setImageResource(R.drawable.img_media_playing_pip_message)
                card.playIcon.isVisible = false
            }
            state.showCloseButton -> {
                // Views left in the docking holder are removed and the play icon returns. Tapping
                // the icon hides it first and then hands over to the state's onClick.
                card.dockingWindowHolder.removeAllViews()
                card.playIcon.isVisible = true
                card.playIcon.setOnClickListener {
                    it.visibility = View.GONE
                    state.onClick()
                }
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder = LuxurySectionHeaderThumbnailStoryViewHolder(
            parent.inflateView(R.layout.luxury_item_section_header_thumbnail_story, attachToRoot),
            itemClickListener
        )
    }
}
