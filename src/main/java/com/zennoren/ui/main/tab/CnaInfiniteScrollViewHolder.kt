/*
 * Binds one column story of an infinite-scroll listing into a card: image, sanitized title, a
 * title color chosen from the item's background color, flag, accessibility label, click handling
 * and a divider. The companion factory inflates the layout and keeps the click listener.
 * onItemEvent then fills every view each time an item is bound.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.util.applyFlag
import app.util.inflateView
import app.util.loadImageOrHide
import app.util.setSanitizedText
import app.util.setTextColorByType
import app.feed.items.CnarInfiniteScrollListingSSColumnStoryItem
import app.binding.CardItemBinding

class CnaInfiniteScrollViewHolder(view: View, private val itemClickListener: ItemClickListener) : StoryViewHolder(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            isFullWidth: Boolean
        ): LandingViewHolder {
            val view = parent.inflateView(R.layout.item_cnar_infinite_scroll_listing_ss_column_story, isFullWidth)
            return CnaInfiniteScrollViewHolder(view, itemClickListener)
        }
    }

    private val binding = CardItemBinding.bind(view)

    override fun onItemEvent(item: CnarInfiniteScrollListingSSColumnStoryItem) {
        applyTextSize(textSize, binding.titleText)
        binding.imageView.loadImageOrHide(item.story.imageUrl)
        binding.titleText.setSanitizedText(item.story.title)
        binding.titleText.setTextColorByType(item.backgroundColor)
        applyFlag(item.story.flag, binding.flagLayout, item.story.flagString)
        binding.cardContent.contentDescription = item.story.title
        // The listener is set again on each bind, so a recycled card reports the story it shows
        // now and not one bound earlier.
        binding.cardContent.setOnClickListener {
            itemClickListener.onItemAction(item.story)
        }
        // The divider appears between cards and is hidden after the last one. It is nullable, so
        // layouts without it are skipped.
        binding.dividerView?.visibility = if (!item.isLast) View.VISIBLE else View.GONE
    }

    override fun getImageViews(): List<ImageView> = listOf(binding.imageView)
}
