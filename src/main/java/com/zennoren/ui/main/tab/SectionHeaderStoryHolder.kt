/*
 * Binds a featured lifestyle story into an article card. The story first goes to bindStory, and
 * then the text size, image, title and category are applied. The padding argument is converted by
 * getDimensionPx and applied to the image's left and right sides only, with top and bottom set to
 * zero.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import app.binding.ArticleCardBinding
import app.feed.items.LifeStyleSectionFeaturedStory
import app.util.getDimensionPx
import app.util.inflateView
import app.util.loadImage
import app.util.setSanitizedText
import com.zennoren.R
import com.google.android.material.imageview.ShapeableImageView

class SectionHeaderStoryHolder(view: View, itemClickListener: LandingViewHolder.ItemClickListener) : BaseListViewHolder(view, itemClickListener) {
    private val binding = ArticleCardBinding.bind(view)

    /**
     * Exposes the card's single image view to the base holder.
     */
    override fun getImageViews(): List<ShapeableImageView> {
        return listOf(binding.ivImage)
    }

    override fun onItemEvent(item: LifeStyleSectionFeaturedStory, padding: Int) {
        with(item.story) {
            bindStory(this)
            applyTextSize(textSize, binding.tvTitle, binding.tvCategory)
            binding.ivImage.loadImage(imageUrl)
            binding.tvTitle.setSanitizedText(title)
            binding.tvCategory.setSanitizedText(category)
            binding.ivImage.setPadding(itemView.context.getDimensionPx(padding), 0, itemView.context.getDimensionPx(padding), 0)
        }
    }

    companion object {
        /**
         * Typed as LandingViewHolder so the caller can hold it alongside the other holder kinds;
         * attachToRoot is passed to inflateView unchanged.
         */
        fun create(parent: ViewGroup, itemClickListener: LandingViewHolder.ItemClickListener, attachToRoot: Boolean): LandingViewHolder =
            SectionHeaderStoryHolder(parent.inflateView(R.layout.lifestyle_item_section_header_story, attachToRoot), itemClickListener)
    }
}
