/*
 * Renders a blank spacer row: each bind sets the root view's height and background colour from the
 * SpaceItem's dimension and colour references. The create factory accepts a click listener but
 * does not pass it on, since the spacer has no interaction.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.ViewRootBinding
import app.feed.items.SpaceItem
import app.util.getColorCompat
import app.util.getDimensionPx
import app.util.inflateView

class SpaceViewHolder(itemView: View) : StoryViewHolder(itemView) {

    private val binding: ViewRootBinding = ViewRootBinding.bind(itemView)

    override fun onItemEvent(item: SpaceItem) {
        binding.root.apply {
            // The existing layout params are changed and then assigned back, because reassigning
            // them is what makes the view request a new layout at the new height.
            layoutParams = binding.root.layoutParams.apply {
                this.height = itemView.context.getDimensionPx(item.spaceHeight)
            }
            setBackgroundColor(itemView.context.getColorCompat(item.backgroundColor))
        }
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: ItemClickListener, shadow: Boolean): StoryViewHolder {
            val view = parent.inflateView(R.layout.item_space, shadow)
            return SpaceViewHolder(view)
        }
    }
}
