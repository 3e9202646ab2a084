/*
 * Binds a luxury "more" button item: the label goes on the button, the divider is shown, and the
 * background image loads with the item's color as fallback. A tap on the button sends the current
 * item to onItemAction. This holder extends LandingViewHolder directly and exposes an
 * AppCompatImageView as its image.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.binding.LoadMoreBinding
import app.feed.items.LuxuryMoreButton
import app.util.inflateView
import app.util.isTablet
import app.util.loadImageWithFallbackColor
import app.util.setSanitizedText
import com.zennoren.R

class ViewMoreHolder(view: View, private val itemClickListener: LandingViewHolder.ItemClickListener) : LandingViewHolder(view) {
    private var currentItem: LuxuryMoreButton? = null
    private val binding = LoadMoreBinding.bind(view)

    init {
        // The item is read at tap time, so a reused holder reports its latest item and a tap
        // before any bind does nothing.
        binding.btMore.setOnClickListener { currentItem?.let { itemClickListener.onItemAction(it) } }
    }

    override fun getImageViews(): List<AppCompatImageView> {
        return listOf(binding.loadMoreBackground)
    }

    override fun onItemEvent(item: LuxuryMoreButton) {
        currentItem = item
        // On tablets only the button is hidden; the label, divider and background are still bound.
        if (itemView.context.isTablet()) {
            binding.btMore.visibility = View.GONE
        } else {
            binding.btMore.visibility = View.VISIBLE
        }
        binding.btMore.setSanitizedText(item.label)
        binding.divider.visibility = View.VISIBLE

        currentItem?.let {
            binding.loadMoreBackground.loadImageWithFallbackColor(it.componentBgImage, it.componentBgColor)
        }
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: LandingViewHolder.ItemClickListener, attachToRoot: Boolean): LandingViewHolder =
            ViewMoreHolder(
                parent.inflateView(R.layout.luxury_item_view_more, attachToRoot), itemClickListener
            )
    }
}
