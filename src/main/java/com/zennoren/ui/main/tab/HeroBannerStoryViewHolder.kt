/*
 * Shows one hero banner story. create inflates the layout and wraps it in a holder. onItemEvent
 * registers the story through bindStory, applies the current text size to the title and category,
 * then loads the image and the sanitized texts.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import app.binding.CategoryItemBinding
import app.feed.items.LuxurySectionHeroBannerStory
import app.util.inflateView
import app.util.loadImage
import app.util.setSanitizedText
import com.zennoren.R
import com.google.android.material.imageview.ShapeableImageView

class HeroBannerStoryViewHolder(
    view: View,
    itemClickListener: LandingViewHolder.ItemClickListener
) : VideoItemHolder(view, itemClickListener) {
    private val binding = CategoryItemBinding.bind(view)

    companion object {
        fun create(parent: ViewGroup, itemClickListener: LandingViewHolder.ItemClickListener, attachToRoot: Boolean): LandingViewHolder {
            val itemView = parent.inflateView(R.layout.luxury_section_item_hero_banner_story, attachToRoot)
            return HeroBannerStoryViewHolder(itemView, itemClickListener)
        }
    }

    /**
     * The single banner image is the only view reported to the base holder.
     */
    override fun getImageViews(): List<ShapeableImageView> =
        listOf(binding.image)

    override fun onItemEvent(item: LuxurySectionHeroBannerStory) {
        val story = item.story
        // Runs before the views are filled, so the base holder knows the story this row now shows.
        bindStory(story)

        applyTextSize(textSize, binding.tvTitle, binding.category)
        binding.image.loadImage(story.imageUrl)
        binding.tvTitle.setSanitizedText(story.title)
        binding.category.setSanitizedText(story.category)
    }
}
