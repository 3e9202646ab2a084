/*
 * Holds the horizontal divider row of the landing list, inflated from its own layout. The divider
 * line shows only on tablets and is removed from layout elsewhere. create takes a click listener,
 * but the holder never attaches one.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import app.binding.DividerBinding2
import app.feed.items.ComponentLineWidthDivider
import app.util.inflateView
import app.util.isTablet
import com.zennoren.R

class HorizontalDividerViewHolder(view: View) : StoryViewHolder(view) {

    private val binding = DividerBinding2.bind(view)

    override fun onItemEvent(item: ComponentLineWidthDivider) {
        binding.divider.visibility = if (itemView.context.isTablet()) View.VISIBLE else View.GONE
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder {
            val view = parent.inflateView(R.layout.item_horizontal_divider, attachToRoot)
            return HorizontalDividerViewHolder(view)
        }
    }
}
