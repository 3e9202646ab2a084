/*
 * Shows a brief item's label as sanitized text in a list row inflated from the brief layout.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.view.ViewGroup
import app.binding.BriefItemBinding
import app.feed.items.BriefItem
import app.util.inflateView
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

class BriefViewHolder(view: View) : StoryViewHolder(view) {
    companion object {
        /**
         * Builds the holder around the brief layout and returns it typed as StoryViewHolder, like
         * the other factories here.
         */
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToParent: Boolean,
        ): StoryViewHolder = BriefViewHolder(parent.inflateView(R.layout.item_brief, attachToParent))
    }

    private val binding: BriefItemBinding = BriefItemBinding.bind(view)

    /**
     * Each bind overwrites the label, so a recycled row never keeps an earlier brief's text.
     */
    override fun bindBrief(item: BriefItem) {
        binding.tvBrief.setSanitizedText(item.component.label)
    }
}
