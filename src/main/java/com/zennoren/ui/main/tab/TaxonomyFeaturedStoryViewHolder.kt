/*
 * Binds a taxonomy featured block. The first story fills the lead image and title and goes to
 * bindStory, and later stories fill one or two nested lists. Both StoryAdapters live as long as
 * the holder, while layout managers are made on each bind. The lists are filled only on tablets.
 * Their split depends on the orientation captured when the holder was created.
 */
package com.zennoren.ui.main.tab

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import com.google.android.material.imageview.ShapeableImageView
import app.binding.ListingBinding
import app.feed.items.ListenTaxonomyFeaturedStory
import app.util.inflateView
import app.util.isTablet
import app.util.loadImage
import app.util.setSanitizedText

internal class TaxonomyFeaturedStoryViewHolder(view: View, itemClickListener: ItemClickListener) :
    BaseListViewHolder(view, itemClickListener, false) {

    private val binding = ListingBinding.bind(view)
    private val orientation: Int = itemView.context.resources.configuration.orientation
    private val primaryAdapter = StoryAdapter(itemClickListener)
    private val secondaryAdapter = StoryAdapter(itemClickListener)

    public override fun getImageViews(): List<ShapeableImageView> = listOf(binding.ivImage)

    override fun onItemEvent(item: ListenTaxonomyFeaturedStory) {
        // Index 0 is read directly, so the item must contain at least one story.
        bindStory(item.stories[0])
        binding.ivImage.loadImage(item.stories[0].imageUrl)
        binding.tvTitle.setSanitizedText(item.stories[0].title)

        val list = item.stories.drop(1)
        if (itemView.context.isTablet()) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                binding.rvListing.layoutManager = GridLayoutManager(itemView.context, 1)
                binding.rvListing.setAdapter(primaryAdapter)
                // Portrait tablets take at most two stories after the lead for a single-column
                // list; for stories S0 to S5 that is S1 and S2.
                primaryAdapter.submitList(if (list.size > 2) list.subList(0, 2) else list)
                binding.llFl2?.visibility = View.VISIBLE
                // drop(3) starts right after those two stories; with S0 to S5 the two-column grid
                // gets S3, S4 and S5, capped at three.
                val list2 = item.stories.drop(3)
                binding.rvListing2?.layoutManager = GridLayoutManager(itemView.context, 2)
                binding.rvListing2?.setAdapter(secondaryAdapter)
                secondaryAdapter.submitList(if (list2.size > 3) list2.subList(0, 3) else list2)
            } else {
                // llFl2 and rvListing2 are nullable bindings, hence the safe calls. In landscape
                // the second block is hidden and up to four stories after the lead go into a
                // two-column grid.
                binding.llFl2?.visibility = View.GONE
                binding.rvListing.layoutManager = GridLayoutManager(itemView.context, 2)
                binding.rvListing.setAdapter(primaryAdapter)
                primaryAdapter.submitList(if (list.size > 4) list.subList(0, 4) else list)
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
                parent.inflateView(R.layout.item_listen_taxonomy_featured_story, attachToRoot)
            return TaxonomyFeaturedStoryViewHolder(view, itemClickListener)
        }
    }
}
