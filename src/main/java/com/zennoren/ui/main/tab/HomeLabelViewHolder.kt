package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zennoren.R
import com.zennoren.ui.main.tab.StoryViewHolder.ItemClickListener
import app.binding.ReorderItemBinding
import app.feed.items.HomeLabel
import util.inflateView
import util.setSanitizedText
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
                adsEnabled = adsEnabled
            )
        binding.tvName.setSanitizedText(item.title)
        binding.tvName.setTextAppearance(R.style.CnaTextAppearance_SectionPage_SectionTitle)
        binding.tvName.setTextColor(textColor)
        // The reorder button shows only when shouldShowReorderButton and the listener's
        // shouldShowAds() both allow it. Otherwise it is hidden explicitly, so a recycled holder
        // never keeps the previous item's button.
        if (showReorderButton && itemClickListener.shouldShowAds()) {
            binding.composeReorderButton.isVisible = true
            // The toggle writes the compact state back onto the item, so binding the same item
            // again starts from the last toggled state.
            bindReorderButton(
                startCompact = item.compactText,
                composeButtonReorder = binding.composeReorderButton,
                nameText = binding.tvName,
                textColor = textColor,
                onReorderToggled = {
                    item.compactText = it
                },
                onReorderClick = {
                    itemClickListener.onDismiss(item.title)
                }
            )
        } else {
            binding.composeReorderButton.isVisible = false
        }
        // Text size is applied after setTextAppearance, which would otherwise reset it to the
        // style's size.
        applyTextSize(textSize, binding.tvName)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): StoryViewHolder {
            val view = parent.inflateView(R.layout.item_home_label, attachToRoot)
            return HomeLabelViewHolder(view, itemClickListener)
        }
    }
}
