/*
 * Renders a single button from a MoreButton item. onBind stores the item's cta and component and
 * sets the label. A tap stamps the component's label onto the cta as contentSection and then sends
 * the cta to onItemAction.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import app.binding.ItemMoreBinding
import app.feed.items.MoreButton
import app.util.inflateView
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.Component
import com.zennoren.content.model.Cta
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

/**
 * More button holder, responsible for populating a single more button
 */
class MoreButtonViewHolder(
    view: View,
    private val clickListener: ItemClickListener,
) : LandingViewHolder(view) {

    private val binding = ItemMoreBinding.bind(view)

    private var cta: Cta? = null
    private var component: Component? = null

    init {
        binding.btMore.setOnClickListener { onMoreClicked() }
    }

    /**
     * The label is written before the null check; a null component writes null, and a null cta
     * skips both the write and the callback.
     */
    private fun onMoreClicked() {
        cta?.contentSection = component?.label
        clickListener.onItemAction(cta ?: return)
    }


    override fun onBind(item: MoreButton) {
        cta = item.cta
        component = item.component
        binding.btMore.setSanitizedText(item.label)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean,
        ): LandingViewHolder {
            // Inflates the more-button layout, passing attachToRoot through unchanged.
            val view = parent.inflateView(
                R.layout.item_more,
                attachToRoot
            )
            return MoreButtonViewHolder(view, itemClickListener)
        }
    }
}
