/*
 * Shows one story and, when present, a second one for an infinite scroll featured item. create
 * inflates item_cnar_infinite_scroll_listing_ss_featured and keeps the listener. onItemEvent fills
 * the first slot from story1 and then either fills or hides the second slot, depending on whether
 * story2 is null. Each filled slot gets its image, sanitized title, theme text colour, flag and a
 * tap handler that reports that slot's story, and getImageViews returns both image views.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.TwoStoriesBinding
import com.zennoren.R
import app.feed.items.CnarInfiniteScrollFeaturedItem
import app.util.applyFlag
import app.util.inflateView
import app.util.loadImageOrHide
import app.util.setSanitizedText
import app.util.setTextColorByType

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

    /**
     * Bound once per holder; every onItemEvent call reuses these view references.
     */
    private val binding = TwoStoriesBinding.bind(view)

    override fun onItemEvent(item: CnarInfiniteScrollFeaturedItem) {
        val story1 = item.story1
        val story2 = item.story2
        binding.story1Image.loadImageOrHide(story1.imageUrl)
        binding.story1Title.setSanitizedText(story1.title)
        binding.story1Title.setTextColorByType(item.componentTheme)
        applyFlag(story1.flag, binding.flag1, story1.flagString)
        // Listeners are replaced on each bind and capture this bind's story, so a recycled holder
        // never reports a story it showed before.
        binding.story1Root.setOnClickListener { itemClickListener.onItemAction(story1) }

        // Visibility is set in both branches because a recycled holder may still have the second
        // slot hidden or shown from its previous item.
        if (story2 != null) {
            binding.story2Root.visibility = View.VISIBLE
            binding.story2Image.loadImageOrHide(story2.imageUrl)
            binding.story2Title.setSanitizedText(story2.title)
            binding.story2Title.setTextColorByType(item.componentTheme)
            applyFlag(story2.flag, binding.flag2, story2.flagString)
            binding.story2Root.setOnClickListener { itemClickListener.onItemAction(story2) }
        } else {
            // Only the root is hidden, so the second image, title and listener keep their old
            // values while out of sight.
            binding.story2Root.visibility = View.GONE
        }
    }

    /**
     * Both image views are returned even when the second slot is GONE.
     */
    override fun getImageViews(): List<ImageView> = listOf(
        binding.story1Image,
        binding.story2Image
    )
}
