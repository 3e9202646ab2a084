/*
 * Renders a landing page header row: create inflates item_landing_header into a
 * LandingHeaderViewHolder, the SectionHeaderBinding is made once per holder, and bindHeader
 * applies the inherited textSize to the header view and then sets the item's name through
 * setSanitizedText.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import app.binding.SectionHeaderBinding
import com.zennoren.R
import app.feed.items.Header
import app.util.inflateView
import app.util.setSanitizedText

class LandingHeaderViewHolder(
    view: View
) : LandingViewHolder(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToParent: Boolean
        ): LandingViewHolder {
            val view = parent.inflateView(R.layout.item_landing_header, attachToParent)
            return LandingHeaderViewHolder(view)
        }
    }

    /**
     * Bound once per holder, so each later bindHeader call reuses the same view lookups.
     */
    private val binding = SectionHeaderBinding.bind(view)

    override fun bindHeader(item: Header) {
        super.applyTextSize(textSize, binding.header)
        binding.header.setSanitizedText(item.name)
    }
}
