/*
 * Shows a section label row with no click handling: create accepts a listener but does not pass it
 * to the holder.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import app.binding.LabelBinding
import com.zennoren.R
import app.feed.items.CnarInfiniteScrollListingSSLabelItem
import app.util.inflateView
import app.util.setTextColorByType

class LabelViewHolder(
    view: View
) : LandingViewHolder(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            staggered: Boolean
        ): LandingViewHolder {
            return LabelViewHolder(
                inflateView(parent, R.layout.item_cnar_infinite_scroll_listing_ss_label, staggered)
            )
        }
    }

    private val binding: LabelBinding = LabelBinding.bind(view)

    override fun onItemEvent(item: CnarInfiniteScrollListingSSLabelItem) {
        // Size is applied first, then text. The spacing of 0.08 is in ems, so it grows with the
        // text size. The color comes from the item's componentTheme.
        applyTextSize(textSize, binding.tvLabel)
        binding.tvLabel.text = item.title
        binding.tvLabel.letterSpacing = 0.08F
        binding.tvLabel.setTextColorByType(item.componentTheme)
    }
}
