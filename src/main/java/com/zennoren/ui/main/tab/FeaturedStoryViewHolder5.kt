/*
 * Shows one featured lifestyle story as a row with an image, a title and a category. The factory
 * inflates the layout and hands the view and click listener to the base list holder. Each bind
 * first passes the story to bindStory in the base class and applies the shared text size. It then
 * loads the image, sets sanitized texts, and sets the divider and image padding to suit the
 * device.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import com.google.android.material.imageview.ShapeableImageView
import app.binding.ArticleRowBinding
import app.feed.items.LifeStyleFeaturedStory
import app.util.getDimensionPx
import app.util.inflateView
import app.util.isTablet
import app.util.loadImage
import app.util.setSanitizedText

internal class FeaturedStoryViewHolder5(view: View, itemClickListener: ItemClickListener) :
    BaseListViewHolder(view, itemClickListener) {
    private val binding: ArticleRowBinding = ArticleRowBinding.bind(view)

    override fun onItemEvent(item: LifeStyleFeaturedStory, paddingResId: Int) {
        val story = item.story

        bindStory(story)

        applyTextSize(textSize, binding.tvTitle, binding.tvCategory)

        with(binding.ivImage) {
            loadImage(story.imageUrl)
        }
        binding.tvTitle.setSanitizedText(story.title)
        binding.tvCategory.setSanitizedText(story.category)

        // Both branches set the divider's visibility, so a recycled holder never keeps the state
        // from an earlier bind: it is hidden on tablets and shown on phones.
        if (binding.root.context.isTablet()) {
            binding.divider.visibility = View.GONE
        } else {
            binding.divider.visibility = View.VISIBLE
        }
        // paddingResId is resolved to pixels and used for both the left and right padding; the top
        // and bottom padding are 0.
        binding.ivImage.setPadding(
            itemView.context.getDimensionPx(paddingResId),
            0, itemView.context.getDimensionPx(paddingResId),
            0
        )
    }

    public override fun getImageViews(): List<ShapeableImageView> =
        listOf(binding.ivImage)

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean,
        ): StoryViewHolder {
            val view = parent.inflateView(R.layout.lifestyle_item_featured_story, attachToRoot)
            return FeaturedStoryViewHolder5(view, itemClickListener)
        }
    }
}
