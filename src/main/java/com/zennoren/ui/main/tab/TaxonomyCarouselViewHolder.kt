/*
 * Shows the remaining stories of a taxonomy carousel in a recycler view. createAdapterRecycler
 * builds that recycler around a TaxonomyAdapter. The recycler is put in the container at
 * construction. A bind with nothing to show removes it, and the next bind adds it back. How many
 * leading stories are skipped depends on the device: 3 on portrait tablets, 5 on landscape tablets
 * and 1 on phones.
 */
package com.zennoren.ui.main.tab

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.TaxonomyCarouselBinding
import app.feed.items.ListenTaxonomyCarousel
import app.listen.TaxonomyAdapter
import app.util.createAdapterRecycler
import app.util.inflateView
import app.util.isTablet

internal class TaxonomyCarouselViewHolder(
    view: View,
    itemClickListener: ItemClickListener,
) : StoryViewHolder(view) {

    private val binding = TaxonomyCarouselBinding.bind(view)
    /**
     * The orientation is captured once when the holder is built, and every later bind uses this
     * value.
     */
    private val orientation = itemView.context.resources.configuration.orientation
    private val adapter = createAdapterRecycler(itemView.context,
        TaxonomyAdapter(itemClickListener)
    )

    init {
        // The container is cleared first so the recycler becomes its only child.
        binding.container.removeAllViews()
        binding.container.addView(adapter)
    }

    override fun onItemEvent(item: ListenTaxonomyCarousel) {
        // A recycler with no parent was removed by an earlier empty bind and must be attached
        // again before new data is set.
        if (adapter.parent == null) binding.container.addView(adapter)
        if (itemView.context.isTablet()) {
            binding.container.visibility = View.GONE
            binding.headerView.visibility = View.GONE
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // For example, 7 stories leave 4 here (the 4th to 7th); with 3 or fewer the list
                // is empty and the recycler is removed.
                val stories = item.stories.drop(3)
                if (stories.isNotEmpty()) {
                    adapter.setData(stories)
                } else {
                    // When no stories remain, the recycler is removed. It is added back at the
                    // start of the next bind.
                    binding.container.removeAllViews()
                }
            } else {
                val stories = item.stories.drop(5)
                if (stories.isNotEmpty()) {
                    adapter.setData(stories)
                } else {
                    binding.container.removeAllViews()
                }
            }
        } else {
            binding.container.visibility = View.VISIBLE
            binding.headerView.visibility = View.VISIBLE
            val stories = item.stories.drop(1)
            if (stories.isNotEmpty()) {
                adapter.setData(stories)
            } else {
                binding.container.removeAllViews()
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean,
        ): StoryViewHolder {
            val view =
                parent.inflateView(R.layout.item_listen_taxonomy_carousel, attachToRoot)
            return TaxonomyCarouselViewHolder(view, itemClickListener)
        }
    }
}
