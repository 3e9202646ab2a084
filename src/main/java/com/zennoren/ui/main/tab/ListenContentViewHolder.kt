/*
 * Binds one ListenContentListing2Column item into a card. The shared story binding from the base
 * class runs first, then the title text size, image and sanitized title are set, and a play icon
 * appears only for stories that carry a video. The companion create inflates the two-column layout
 * and wraps it in this holder.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import com.google.android.material.imageview.ShapeableImageView
import app.binding.VideoCardBinding5
import app.feed.items.ListenContentListing2Column
import app.util.inflateView
import app.util.loadImage
import app.util.setSanitizedText

class ListenContentViewHolder(view: View, itemClickListener: ItemClickListener) : BaseListViewHolder(view, itemClickListener) {
    private val binding = VideoCardBinding5.bind(view)

    override fun onItemEvent(item: ListenContentListing2Column) {
        with(item.story) {
            bindStory(this)
            super.applyTextSize(textSize, binding.tvTitle)
            binding.ivContent.loadImage(imageUrl)
            binding.tvTitle.setSanitizedText(title)
            // GONE rather than INVISIBLE so the icon takes no space, and the else branch clears
            // the icon when a recycled holder previously showed a video story.
            binding.icPlay.visibility = if (this.video != null) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only the content image is exposed as this holder's image view.
     */
    override fun getImageViews(): List<ShapeableImageView> = listOf(binding.ivContent)

    companion object {
        fun create(parent: ViewGroup, itemClickListener: ItemClickListener, shadow: Boolean): StoryViewHolder {
            val view = parent.inflateView(R.layout.item_listen_content_listing_2_column, shadow)
            return ListenContentViewHolder(view, itemClickListener)
        }
    }

}
