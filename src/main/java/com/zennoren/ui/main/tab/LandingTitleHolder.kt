/*
 * Binds a landing page section title: it applies the shared text size, sets the sanitized title,
 * sets the bottom padding by whether content follows, and picks the text colour by the section's
 * background. The holder ignores the click listener passed to its factory, because a title takes
 * no clicks.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.LandingTitleBinding
import app.feed.items.LandingPageTitle
import app.util.inflateView
import app.util.setSanitizedText

class LandingTitleHolder(view: View) : LandingViewHolder(view) {

    private val binding = LandingTitleBinding.bind(view)

    /**
     * Captured at construction before any bind, so a recycled holder can restore the inflated
     * colours after showing a shorts title.
     */
    private val defaultTitleTextColors = binding.tvLandingTitle.textColors

    override fun bindLandingPageTitle(item: LandingPageTitle) {
        applyTextSize(textSize, binding.tvLandingTitle)
        binding.tvLandingTitle.setSanitizedText(item.title)
        // The R.dimen.dp_16 spacing is used when content follows the title, otherwise
        // R.dimen.dp_48; only the bottom edge changes.
        val paddingBottom =
            if (item.hasContentBelow)
                itemView.context.resources.getDimensionPixelSize(R.dimen.dp_16)
            else
                itemView.context.resources.getDimensionPixelSize(R.dimen.dp_48)

        binding.titleContainer.setPadding(
            binding.titleContainer.paddingLeft,
            binding.titleContainer.paddingTop,
            binding.titleContainer.paddingRight,
            paddingBottom
        )

        // Only titles on the shorts background get this colour. Other titles get the colour the
        // view was inflated with.
        if (item.backgroundColor == R.color.shorts_component_background_color)
            binding.tvLandingTitle.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.landing_page_title_text_color)
            )
        else
            binding.tvLandingTitle.setTextColor(defaultTitleTextColors)
    }

    companion object Factory {
        fun create(parent: ViewGroup, itemClickListener: ItemClickListener, isHaveMultipleComponent: Boolean): LandingViewHolder {
            val view = parent.inflateView(
                R.layout.item_landing_page_title,
                isHaveMultipleComponent
            )
            return LandingTitleHolder(view)
        }
    }
}
