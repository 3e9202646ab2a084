/*
 * Shows a horizontally scrolling, center-snapping list of stories inside one feed row. The
 * constructor sets up the inner RecyclerView once. Each `onItemEvent` call sends the item's
 * stories to the shared `TopStoriesAdapter`, and a tap on any inner story is forwarded to the
 * outer `ItemClickListener` as an item action.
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
import app.feed.items.CarouselListingCnar169Item
import app.story.list.StoryWithViewType
import app.story.list.TopStoriesAdapter
import app.story.list.combineStories
import app.util.SnapToCenterHelper
import app.util.inflateView

class CarouselListingViewHolder(
    view: View,
    private val itemClickListener: ItemClickListener
) : StoryViewHolder(view) {

    private val binding = RecyclerViewBinding.bind(view)

    /**
     * Created once per holder and reused for every bind, so rebinding only submits a new list.
     */
    private val adapter = TopStoriesAdapter(object : TopStoriesAdapter.OnItemClickListener {
        override fun onStoryClicked(story: Story) = itemClickListener.onItemAction(story)
    })

    init {
        val context = itemView.context
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = this@CarouselListingViewHolder.adapter
            // After a fling, the scroll settles with an item snapped to the center.
            SnapToCenterHelper().attachToRecyclerView(this)
            // Adds the leading inset only when no decoration is attached yet, so the 20dp left
            // space is never stacked twice.
            if (itemDecorationCount == 0) {
                val space = context.resources.getDimensionPixelSize(R.dimen.dp_20)
                addItemDecoration(CarouselItemDecoration(space))
            }
        }
    }

    override fun onItemEvent(item: CarouselListingCnar169Item) {
        // Computed once from all stories and given to every wrapped entry as its height
        // placeholder.
        val topic = combineStories(item.stories)
        // Each story is wrapped with view type 5. `submitList` diffs the new list against the one
        // already shown.
        adapter.submitList(item.stories.map {
            StoryWithViewType(
                story = it,
                viewType = 5,
                heightPlaceholderStory = topic
            )
        })
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): StoryViewHolder {
            // The `attachToRoot` flag is passed on as `forceDark` when the layout is inflated.
            return CarouselListingViewHolder(
                view = parent.inflateView(
                    res = R.layout.item_carousel_listing_cnar_169,
                    forceDark = attachToRoot
                ),
                itemClickListener = itemClickListener
            )
        }
    }
}
