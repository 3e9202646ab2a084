/*
 * Shows a luxury section label by applying the current text size and writing the item's title
 * framed by slashes. create ignores the listener because this label takes no clicks.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.DividerNameBinding
import app.util.inflateView
import app.feed.items.LuxuryLabel

class LuxuryLabelViewHolder(
    view: View,
) : LandingViewHolder(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToParent: Boolean,
        ): LandingViewHolder {
            val view = parent.inflateView(R.layout.luxury_item_label, attachToParent)
            return LuxuryLabelViewHolder(view)
        }
    }

    private val binding = DividerNameBinding.bind(view)

    override fun onItemEvent(item: LuxuryLabel) {
        applyTextSize(textSize, binding.tvName)
        // For example, the title Watches displays as "/  Watches  / ", with two spaces inside each
        // slash and one trailing space.
        binding.tvName.text = "/  ${item.title}  / "
    }

}
