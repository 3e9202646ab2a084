/*
 * Renders a taxonomy item's stories as a two-column grid. The layout manager, adapter and spacing
 * decoration are set up once in init, when the holder is created. bindTaxonomyItem only hands the
 * new story list to the adapter, which works out the row changes itself.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.display.GridSpacingDecoration
import app.display.SpacingConfig
import app.util.dpToPx
import app.util.inflateView
import app.feed.items.TaxonomyItem as TaxonomyListingItem
import app.binding.RecyclerOnlyBinding
import app.discover.adapter.TaxonomyStoryAdapter

class TaxonomyListingViewHolder(itemView: View, itemClickListener: ItemClickListener) :
    StoryViewHolder(itemView) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            isFullWidth: Boolean
        ): StoryViewHolder {
            return TaxonomyListingViewHolder(
                parent.inflateView(R.layout.item_taxonomy_listing, isFullWidth),
                itemClickListener
            )
        }
    }

    private val binding = RecyclerOnlyBinding.bind(itemView)
    private val adapter = TaxonomyStoryAdapter(itemClickListener)

    init {
        val context = itemView.context
        // The span count of 2 must match the column count given to GridSpacingDecoration below, or
        // spacing is computed for the wrong columns.
        binding.recyclerView.layoutManager = GridLayoutManager(itemView.context, 2)
        binding.recyclerView.adapter = adapter

        val spacing = SpacingConfig(
            context.dpToPx(20),
            context.dpToPx(12),
            context.dpToPx(12)
        )
        val itemDecoration = GridSpacingDecoration(2, spacing)
        // Added once per holder in init, so repeated binds never stack extra spacing.
        binding.recyclerView.addItemDecoration(itemDecoration)
    }

    override fun bindTaxonomyItem(taxonomyItem: TaxonomyListingItem) {
        // submitList diffs the new list against the current one, so only changed rows rebind.
        adapter.submitList(taxonomyItem.stories)
    }

    data class TaxonomyItem(val story: Story)
}
