/*
 * Wraps the inflated divider layout in a holder; its factory takes the same three arguments as the
 * other row factories, but the holder binds no data.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.util.inflateView

internal class DividerViewHolder(itemView: View) : StoryViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup, itemClickListener: ItemClickListener, attachToRoot: Boolean): StoryViewHolder =
            DividerViewHolder(parent.inflateView(R.layout.item_component_divider, attachToRoot))
    }
}
