/*
 * Binds a carousel item into a horizontal, center-snapping row of story cards. The constructor
 * sets up the RecyclerView once: layout manager, adapter, snapping and spacing. After that, each
 * onItemEvent only submits a new card list. A tapped card goes through TopStoriesAdapter's
 * listener to the host's onItemAction. The create factory inflates the layout and passes its
 * Boolean on as inflateView's forceDark argument.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.RecyclerViewBinding
import app.feed.items.CarouselListingCnar54Item
import app.story.list.StoryWithViewType
import app.story.list.TopStoriesAdapter
import app.story.list.combineStories
import app.util.SnapToCenterHelper
import app.util.inflateView

/**
 * The 5:4 carousel listing: CarouselListingViewHolder's row with TopStoriesAdapter's 5:4 card
 * (view type 4) in place of the 16:9 one.
 */
class CarouselListingViewHolder2(
    view: View,
    private val itemClickListener: ItemClickListener
) : StoryViewHolder(view) {

    private val binding = RecyclerViewBinding.bind(view)

    /**
     * Only one adapter is built per holder, so rebinding to a new item replaces its list rather
     * than the adapter.
     */
    private val adapter = TopStoriesAdapter(object : TopStoriesAdapter.OnItemClickListener {
        override fun onStoryClicked(story: Story) = itemClickListener.onItemAction(story)
    })

    init {
        val context = itemView.context
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The label is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@CarouselListingViewHolder2.adapter
            SnapToCenterHelper().attachToRecyclerView(this)
            // The decoration is added only when the view has none yet, so the spacing is never
            // applied twice.
            if (itemDecorationCount == 0) {
                // getDimensionPixelSize turns the dimension into whole pixels for the current
                // screen density.
                val space = context.resources.getDimensionPixelSize(R.dimen.dp_20)
                addItemDecoration(CarouselItemDecoration(space))
            }
        }
    }

    override fun onItemEvent(item: CarouselListingCnar54Item) {
        // This is worked out once per bind from all the stories, and the same value goes to every
        // card.
        val topic = combineStories(item.stories)
        // An empty story list submits an empty list, which leaves the carousel with no cards.
        adapter.submitList(item.stories.map {
            StoryWithViewType(story = it, viewType = 4, heightPlaceholderStory = topic)
        })
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): StoryViewHolder {
            return CarouselListingViewHolder2(
                view = parent.inflateView(
                    res = R.layout.item_carousel_listing_cnar_54,
                    forceDark = attachToRoot
                ),
                itemClickListener = itemClickListener
            )
        }
    }
}
