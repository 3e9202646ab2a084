package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.TwoStoriesBinding
import com.zennoren.R
import app.feed.items.CnarInfiniteScrollFeaturedItem
import util.applyFlag
import util.inflateView
import util.loadImageOrHide
import util.setSanitizedText
import util.setTextColorByType

/**
 * Holder for an item showing one story and an optional second one.
 */

class TwoStoriesViewHolder(
    view: View,
    private val itemClickListener: ItemClickListener
) : LandingViewHolder(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToParent: Boolean
        ): LandingViewHolder {
            val view = parent.inflateView(
                R.layout.item_cnar_infinite_scroll_listing_ss_featured,
                attachToParent
            )
            return TwoStoriesViewHolder(view, itemClickListener)
        }
    }

    private val binding = TwoStoriesBinding.bind(view)

    override fun bindCnarInfiniteScrollFeatured(item: CnarInfiniteScrollFeaturedItem) {
        // The first story is always present; only the second is optional.
        val story1 = item.firstStory
        val story2 = item.secondStory
        binding.ivStory1Image.loadImageOrHide(story1.imageUrl)
        binding.tvStory1Title.setSanitizedText(story1.title)
        binding.tvStory1Title.setTextColorByType(item.componentTheme)
        applyFlag(story1.flag, binding.tvFlag, story1.flagString)
        // Listeners are reset on every bind so a click reports the story currently shown.
        binding.story1Root.setOnClickListener { itemClickListener.onItemAction(story1) }

        // Without a second story its whole slot is hidden; with one it is made visible again,
        // since a recycled view may have hidden it.
        if (story2 != null) {
            binding.root2.visibility = View.VISIBLE
            binding.ivStory2Image.loadImageOrHide(story2.imageUrl)
            binding.tvStory2Title.setSanitizedText(story2.title)
            binding.tvStory2Title.setTextColorByType(item.componentTheme)
            applyFlag(story2.flag, binding.tvFlag2, story2.flagString)
            binding.root2.setOnClickListener { itemClickListener.onItemAction(story2) }
        } else {
            binding.root2.visibility = View.GONE
        }
    }

    /**
     * Both image views are returned even when the second slot is hidden.
     */
    override fun getImageViews(): List<ImageView> = listOf(
        binding.ivStory1Image,
        binding.ivStory2Image
    )
}
