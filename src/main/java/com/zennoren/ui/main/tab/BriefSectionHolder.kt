package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.BriefItemBinding as BriefSectionBinding
import com.zennoren.R
import app.util.inflateView
import app.feed.items.BriefSection

/**
 * Shows a single brief as HTML text, sized to the current text size setting.
 */
class BriefSectionHolder(view: View) : StoryViewHolder(view) {

    private val binding = BriefSectionBinding.bind(view)

    override fun bind(item: BriefSection) {
        val binding = binding
        applyTextSize(
            textSize,
            binding.tvBrief
        )
        binding.tvBrief.setHtmlTextWithLimit(item.brief)
        // A null textColor leaves the view's current text colour as it is.
        item.textColor?.let { colorRes ->
            binding.tvBrief.setTextColor(ContextCompat.getColor(itemView.context, colorRes))
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: LandingViewHolder.ItemClickListener,
            addPadding: Boolean
        ): StoryViewHolder {
            val view = parent.inflateView(R.layout.item_brief_section, addPadding)
            return BriefSectionHolder(view)
        }
    }
}
