package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.SingleTextBinding
import app.util.inflateView
import app.util.setSanitizedText
import app.feed.items.DiscoverLabel

/**
 * A plain text label with no click handling.
 */
class DiscoverLabelViewHolder(
    view: View,
) : LandingViewHolder(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToParent: Boolean,
        ): LandingViewHolder {
            val view = parent.inflateView(R.layout.item_discover_label, attachToParent)
            return DiscoverLabelViewHolder(view)
        }
    }

    private val binding = SingleTextBinding.bind(view)

    private val defaultTextColors = binding.txtView.textColors

    override fun onItemEvent(item: DiscoverLabel) {
        // The text size is applied before the text is set.
        applyTextSize(textSize, binding.txtView)
        binding.txtView.setSanitizedText(item.title)
        // A null textColor restores the label's default colour, so a colour set for an earlier
        // item on this recycled view does not carry over.
        item.textColor?.let {
            binding.txtView.setTextColor(it)
        } ?: binding.txtView.setTextColor(defaultTextColors)
    }
}
