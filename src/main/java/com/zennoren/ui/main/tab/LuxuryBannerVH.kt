/*
 * Binds a luxury hero banner from one story: the image, the title and the category. The title and
 * category are scaled by the holder's text size, and the single image view is reported through
 * getImageViews.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zennoren.R
import app.binding.LuxuryHeroBinding
import app.feed.items.LuxuryHeroBannerStory
import app.util.inflateView
import app.util.loadImage
import app.util.setSanitizedText

class LuxuryBannerVH(
    view: View,
    itemClickListener: ItemClickListener,
) : BaseListViewHolder(view, itemClickListener) {

    /**
     * Bound once at construction and reused for every item this recycled view later shows.
     */
    private val binding: LuxuryHeroBinding = LuxuryHeroBinding.bind(view)

    override fun getImageViews(): List<ImageView> = listOf(binding.ivImage)

    override fun onItemEvent(item: LuxuryHeroBannerStory) {
        val story = item.story
        bindStory(story)
        // Both text views are scaled before their text is set on each bind, so the size follows
        // the current textSize value.
        setTextScaleSizeFor(textSize, binding.tvTitle, binding.tvCategory)
        binding.ivImage.loadImage(story.imageUrl)
        binding.tvTitle.setSanitizedText(story.title)
        binding.tvCategory.setSanitizedText(story.category)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            enableTextSize: Boolean,
        ): StoryViewHolder {
            val view = parent.inflateView(R.layout.luxury_item_hero_banner_story, enableTextSize)
            return LuxuryBannerVH(view, itemClickListener)
        }
    }
}
