/*
 * Binds a component label item to a section-title row. It passes the title view to resetViews,
 * styles it from the item's text appearance, size and color, and sets the sanitized title. A
 * reorder button appears only when allowed, and its click reports the item's title to the shared
 * click listener through onDismiss.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import app.binding.ReorderItemBinding3
import com.zennoren.R
import app.feed.items.ComponentLabel
import app.util.inflateView
import app.util.setSanitizedText
import util.shouldShowReorderButton

class ComponentLabelViewHolder(
    view: View, itemClickListener: LandingViewHolder.ItemClickListener,
) : StoryViewHolder(view) {

    private val binding = ReorderItemBinding3.bind(view)
    private val clickListener = itemClickListener

    override fun onItemEvent(item: ComponentLabel) {
        resetViews(binding.nameText)
        val context = itemView.context
        val textColor = context.resolveColor(item.textColor)
        val showReorderButton = context.shouldShowReorderButton(
            item.showReorderButton, getAdsEnabled(),
        )
        // The appearance is applied before applyTextSize and setTextColor because a text
        // appearance can carry its own size and color, which would otherwise replace the ones set
        // here.
        item.textAppearance?.let { binding.nameText.setTextAppearance(it) } ?: binding.nameText.setTextAppearance(
            R.style.CnaTextAppearance_SectionPage_SectionTitle,
        )
        applyTextSize(textSize, binding.nameText)
        binding.nameText.setSanitizedText(item.title)
        binding.nameText.setTextColor(textColor)
        // Both checks must pass. Otherwise the button is set to GONE, so a recycled holder never
        // keeps the button from a previous item.
        if (showReorderButton && clickListener.shouldShowAds()) {
            binding.composeReorderButton.visibility = View.VISIBLE
            // The compact-text flag is written back into the item, so a later bind of the same
            // item starts from the changed value.
            bindReorderButton(
                item.compactText,
                binding.composeReorderButton,
                binding.nameText,
                textColor,
                onMultilineChanged = { item.compactText = it },
                onClick = { clickListener.onDismiss(item.title) })
        } else binding.composeReorderButton.visibility = View.GONE
    }

    companion object {
        fun create(
            parent: ViewGroup, itemClickListener: LandingViewHolder.ItemClickListener, attachToRoot: Boolean,
        ): LandingViewHolder {
            val view = parent.inflateView(
                R.layout.item_component_label, attachToRoot,
            )
            return ComponentLabelViewHolder(view, itemClickListener)
        }
    }
}
