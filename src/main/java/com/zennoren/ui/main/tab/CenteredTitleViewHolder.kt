/*
 * Binds a centered title-and-brief row and forwards taps on it. Each bind applies the shared text
 * size, fills the title and brief, colors both with the item's text color or a default, sets the
 * container background and replaces the container's click handler. The companion factory inflates
 * the row layout and passes in the click listener.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.ItemBriefBinding
import app.feed.items.CenteredLuxuryTitleCta
import app.util.inflateView
import app.util.setSanitizedText
import app.util.setSanitizedTextOrGone
import com.zennoren.R

class CenteredTitleViewHolder(
    view: View,
    private val clickListener: ItemClickListener,
) : StoryViewHolder(view) {
    private val binding = ItemBriefBinding.bind(view)

    override fun onItemEvent(item: CenteredLuxuryTitleCta) {
        applyTextSize(textSize, binding.tvTitle, binding.tvBrief)
        binding.tvTitle.setSanitizedText(item.label)
        // A null textColor falls back to the default color resource, and the brief on the next
        // lines uses the same rule.
        binding.tvTitle.setTextColor(ContextCompat.getColor(itemView.context, item.textColor ?: R.color.default_lifestyle_secondary_title_color))
        binding.tvBrief.setSanitizedTextOrGone(item.brief)
        binding.tvBrief.setTextColor(ContextCompat.getColor(itemView.context, item.textColor ?: R.color.default_lifestyle_secondary_title_color))
        binding.llContainer.setBackgroundResource(item.backgroundColor)
        // Each bind sets a new listener, so a recycled view only reacts for its current item.
        binding.llContainer.setOnClickListener {
            // A tap on an item with no call-to-action does nothing.
            item.cta?.let { cta ->
                cta.contentSection = item.component.label
                clickListener.onItemAction(cta)
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            isTablet: Boolean,
        ): StoryViewHolder = CenteredTitleViewHolder(
            view = inflateView(parent, R.layout.item_centered_lx_title_cta, isTablet),
            clickListener = itemClickListener
        )
    }
}
