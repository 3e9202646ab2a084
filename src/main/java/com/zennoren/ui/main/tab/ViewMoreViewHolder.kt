/*
 * Renders a lifestyle "more" button. Binding stores the item in currentItem, so the one click
 * listener attached in init forwards whichever item is bound at tap time. The button is hidden on
 * tablets, and the divider is always shown.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.MoreButtonBinding
import app.util.inflateView
import app.util.isTablet
import app.util.setSanitizedText
import app.feed.items.LifeStyleMoreButton

class ViewMoreViewHolder(
    view: View,
    private val listener: ItemClickListener,
) : LandingViewHolder(view) {

    /**
     * Stays null until the first bind, so any tap before then does nothing.
     */
    private var currentItem: LifeStyleMoreButton? = null


    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToParent: Boolean,
        ): LandingViewHolder {
            val view = parent.inflateView(R.layout.lifestyle_item_view_more, attachToParent)
            return ViewMoreViewHolder(view, itemClickListener)
        }
    }

    private val binding = MoreButtonBinding.bind(view)

    init {
        // Reads currentItem when the tap happens, so a recycled holder forwards its newest item
        // and not the one it was created for.
        binding.btMore.setOnClickListener {
            currentItem?.let { listener.onItemAction(it) }
        }
    }

    override fun onItemEvent(item: LifeStyleMoreButton) {
        currentItem = item
        binding.btMore.setSanitizedText(item.label)
        // Both branches set visibility, so a recycled view never keeps a state set for an earlier
        // bind.
        if (itemView.context.isTablet()) {
            binding.btMore.visibility = View.GONE
        } else {
            binding.btMore.visibility = View.VISIBLE
        }
        binding.divider.visibility = View.VISIBLE
    }
}
