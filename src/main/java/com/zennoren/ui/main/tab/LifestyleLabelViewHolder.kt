/*
 * Shows a lifestyle section title in a label row, hiding it on tablets when the item is marked not
 * visible.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import app.binding.NameItemBinding
import com.zennoren.R
import app.feed.items.LifeStyleLabel
import app.util.inflateView
import app.util.isTablet
import app.util.setSanitizedText

class LifestyleLabelViewHolder(
    view: View,
) : StoryViewHolder(view) {

    private val binding = NameItemBinding.bind(view)

    /**
     * Set once here rather than on each bind, since every bound item uses the same style.
     */
    init {
        binding.tvName.setTextAppearance(
            R.style.CnaTextAppearance_LifestyleSectionPage_SectionTitle
        )
    }

    override fun onItemEvent(item: LifeStyleLabel) {
        applyTextSize(textSize, binding.tvName)
        val context = binding.root.context
        // Only tablets honor setVisible; on phones the title is shown even when setVisible is
        // false.
        if (context.isTablet && !item.setVisible) {
            binding.tvName.visibility = View.GONE
            return
        }
        // Restored explicitly because a recycled holder may have been hidden by an earlier item.
        binding.tvName.visibility = View.VISIBLE
        binding.tvName.setSanitizedText(item.title)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToRoot: Boolean,
        ): StoryViewHolder {
            val view = parent.inflateView(
                R.layout.lifestyle_item_label, attachToRoot
            )
            return LifestyleLabelViewHolder(view)
        }
    }
}
