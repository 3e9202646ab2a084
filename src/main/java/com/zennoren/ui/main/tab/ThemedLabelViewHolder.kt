/*
 * Binds a themed section label: sanitized title, text style, color, letter spacing and optional
 * start padding. It also shows a reorder button when the context check and the listener both allow
 * it. The button reports its compact-text state back to the item and dismisses the section by
 * title when tapped. Instances come only from create.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zennoren.R
import app.binding.ReorderItemBinding2
import app.feed.items.ThemedComponentLabel
import app.util.inflateView
import app.util.setSanitizedText
import util.shouldShowReorderButton

class ThemedLabelViewHolder private constructor(
    view: View,
    private val clickListener: LandingViewHolder.ItemClickListener
) : LandingViewHolder(view) {

    private val binding = ReorderItemBinding2.bind(view)

    override fun bind(item: ThemedComponentLabel) {
        val textColor =
            itemView.context.resolveColor(item.textColor)

        val shouldShowReorderButton =
            itemView.context.shouldShowReorderButton(
                item.showReorderButton,
                getAdsEnabled()
            )

        binding.tvName.apply {
            setSanitizedText(item.title)

            // Falls back to the section title style when the item has no textAppearance. This runs
            // before setTextColor so that a color from the style cannot replace the resolved
            // color.
            item.textAppearance
                ?.also { setTextAppearance(it) }
                ?: setTextAppearance(R.style.CnaTextAppearance_SectionPage_SectionTitle)

            setTextColor(textColor)
            // Defaults to 0 so a recycled view does not keep a previous item's spacing.
            letterSpacing = item.textSpacing ?: 0f
        }

        // Only the start padding is replaced; the other sides keep their current values.
        item.paddingStartDimen?.let { dimen ->
            val padding = itemView.context.resources.getDimensionPixelSize(dimen)
            binding.root.setPadding(
                padding,
                binding.root.paddingTop,
                binding.root.paddingEnd,
                binding.root.paddingBottom
            )
        }

        // The button needs both the reorder check and the listener's shouldShowAds to be true;
        // otherwise it is hidden.
        if (shouldShowReorderButton && clickListener.shouldShowAds()) {
            binding.composeReorderButton.isVisible = true

            // Multiline changes write the compact text back to the item, and a tap dismisses the
            // section by its title.
            bindReorderButton(
                item.compactText,
                binding.composeReorderButton,
                binding.tvName,
                textColor,
                onMultilineChanged = {
                    item.updateCompactText(it)
                },
                onClick = {
                    clickListener.onDismiss(item.title)
                }
            )
        } else binding.composeReorderButton.isVisible = false

        super.bindClickable(layoutId, binding.tvName)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            showAds: Boolean,
        ): LandingViewHolder = ThemedLabelViewHolder(parent.inflateView(R.layout.item_themed_component_label, showAds), itemClickListener)
    }
}
