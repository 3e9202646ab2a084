/*
 * Row holder that places a recycler backed by a DirectionCarouselAdapter into the taxonomy story
 * container when it is created.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.view.ViewGroup
import app.binding.ItemWatchTaxonomyStoryContainerBinding
import app.feed.DirectionCarouselAdapter
import app.util.createAdapterRecycler
import app.util.inflateView
import com.zennoren.R
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

class StoryCarouselViewHolder(view: View, itemClickListener: ItemClickListener) : StoryViewHolder(view) {
    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToParent: Boolean,
        ): StoryViewHolder = StoryCarouselViewHolder(
            view = parent.inflateView(R.layout.item_watch_taxonomy_direction_carousel_story_container, attachToParent),
            itemClickListener = itemClickListener
        )
    }

    private val binding: ItemWatchTaxonomyStoryContainerBinding =
        ItemWatchTaxonomyStoryContainerBinding.bind(view)
    /**
     * Built once per holder, handing the item click listener to the adapter; the returned view is
     * what gets added to the container.
     */
    private val adapter =
        createAdapterRecycler(view.context, DirectionCarouselAdapter(itemClickListener))

    init {
        // Clearing the container first leaves the recycler as its only child, whatever the
        // inflated layout held.
        binding.container.removeAllViews()
        binding.container.addView(adapter)
    }
}
