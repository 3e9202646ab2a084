/*
 * Binds a single story row with a thumbnail, title and play icon. It uses two bindings over the
 * same view: VideoCardBinding for the card and ThumbnailSecondaryBinding for the divider. The base
 * class receives the listener and the image view from getImageViews.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import com.google.android.material.imageview.ShapeableImageView
import app.binding.ThumbnailSecondaryBinding
import app.binding.VideoCardBinding
import app.feed.items.ThumbnailStory
import app.util.inflateView
import util.isLargeScreen
import app.util.loadImageOrHide
import app.util.setSanitizedText

class ThumbnailStoryViewHolder(view: View, itemClickListener: ItemClickListener) : BaseListViewHolder(
    view,
    itemClickListener
) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            small: Boolean
        ): StoryViewHolder {
            return ThumbnailStoryViewHolder(
                parent.inflateView(R.layout.item_thumbnail_story, small),
                itemClickListener
            )
        }
    }

    private val binding: VideoCardBinding = VideoCardBinding.bind(view)
    private val secondaryBinding: ThumbnailSecondaryBinding = ThumbnailSecondaryBinding.bind(view)

    init {
        // The category text is hidden once here, and this holder never shows it again.
        binding.tvCategory.isVisible = false

    }

    override fun getImageViews(): List<ShapeableImageView> {
        return listOf(binding.ivImage)
    }

    override fun onItemEvent(item: ThumbnailStory) {
        val story: Story = item.story
        bindStory(story)
        applyTextSize(textSize, binding.tvTitle, binding.tvCategory)
        binding.tvTitle.setSanitizedText(story.title)
        // When textColor is null the title keeps the color it already had.
        item.textColor?.let {
            binding.tvTitle.setTextColor(it)
        }

        binding.ivImage.loadImageOrHide(story.imageUrl)
        // The play icon follows the image: when loadImageOrHide leaves no image shown, the icon is
        // hidden too.
        if (binding.ivImage.isGone) {
            binding.icPlay.isVisible = false
        }

        // On large screens, rows at index 1 to 3 hide their divider. Index 0 and index 4 onward
        // show it.
        if (itemView.context.isLargeScreen()) {
            // On smaller screens the divider is left untouched.
            secondaryBinding.divider.isVisible = item.index !in 1..3
        }
    }
}
