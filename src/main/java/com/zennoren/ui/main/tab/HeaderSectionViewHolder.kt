/*
 * Renders a section header row: create inflates item_header_section and wraps it in a
 * HeaderSectionViewHolder, whose binding is built once in the constructor, and bindHeaderSection
 * applies the inherited textSize to tvHeader and then writes the item's name into it with
 * setSanitizedText.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import binding.HeaderSectionBinding
import com.zennoren.R
import app.feed.items.HeaderSectionItem
import app.util.inflateView
import app.util.setSanitizedText

class HeaderSectionViewHolder(
    view: View
) : LandingViewHolder(
    view
) {
    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToParent: Boolean
        ): LandingViewHolder {
            val view = parent.inflateView(R.layout.item_header_section, attachToParent)
            return HeaderSectionViewHolder(view)
        }
    }

    /**
     * Bound once per holder, so each later bind reuses the same view lookups.
     */
    private val binding = HeaderSectionBinding.bind(view)

    override fun bindHeaderSection(item: HeaderSectionItem) {
        super.applyTextSize(textSize, binding.tvHeader)
        binding.tvHeader.setSanitizedText(item.name)
    }
}
