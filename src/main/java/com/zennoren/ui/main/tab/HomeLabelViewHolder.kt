/*
 * Binds a section label row: the title is drawn in a color resolved from the item, with an
 * optional reorder button in a compose view. The button shows only when shouldShowReorderButton
 * agrees and the listener's shouldShowAds() is true. shouldShowReorderButton takes the item's own
 * flag and getAdsEnabled(). Tapping the button calls onDismiss with the label's title.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.ReorderItemBinding
import app.feed.items.HomeLabel
import app.util.inflateView
import app.util.setSanitizedText
import util.shouldShowReorderButton

class HomeLabelViewHolder(view: View, private val itemClickListener: ItemClickListener) :
    StoryViewHolder(view) {

    private val binding: ReorderItemBinding = ReorderItemBinding.bind(view)

    override fun onItemEvent(item: HomeLabel) {
        val textColor = resolveColor(itemView.context, item.textColor)
        val showReorderButton =
            shouldShowReorderButton(
                context = itemView.context,
                homeLabelReorderButton = item.showReorderButton,
                adsEnabled = getAdsEnabled()
            )
        binding.nameText.setSanitizedText(item.title)
        // The appearance is set before the color and before applyTextSize because a text
        // appearance can carry its own color and size, and the later calls must override those.
        binding.nameText.setTextAppearance(R.style.CnaTextAppearance_SectionPage_SectionTitle)
        binding.nameText.setTextColor(textColor)
        if (showReorderButton && itemClickListener.shouldShowAds()) {
            binding.composeReorderButton.isVisible = true
            // The multiline state is read from item.compactText and written back through
            // onMultilineChanged, so the item keeps it when the row is bound again.
            bindReorderButton(
                isMultiline = item.compactText,
                composeView = binding.composeReorderButton,
                textView = binding.nameText,
                colorInt = textColor,
                onMultilineChanged = {
                    item.compactText = it
                },
                onClick = {
                    itemClickListener.onDismiss(item.title)
                }
            )
        } else {
            // The button is hidden explicitly so a recycled holder does not keep it visible from
            // an earlier label.
            binding.composeReorderButton.isVisible = false
        }
        applyTextSize(textSize, binding.nameText)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder {
            val view = parent.inflateView(R.layout.item_home_label, attachToRoot)
            return HomeLabelViewHolder(view, itemClickListener)
        }
    }
}
