/*
 * Row holder that hosts a numbered carousel: a recycler built around a NumberedAdapter sits inside
 * a frame, and each carousel item's stories are handed to that adapter.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.view.ViewGroup
import app.feed.NumberedAdapter
import app.feed.items.WatchNumberedCarouselItem
import app.binding.FrameBinding
import app.util.createAdapterRecycler
import app.util.inflateView
import com.zennoren.R
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

class FeaturedCarouselViewHolder(view: View, itemClickListener: ItemClickListener) : StoryViewHolder(view) {
    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToParent: Boolean,
        ): StoryViewHolder = FeaturedCarouselViewHolder(
            view = parent.inflateView(R.layout.item_watch_numbered_carousel, attachToParent),
            itemClickListener = itemClickListener
        )
    }

    private val binding: FrameBinding = FrameBinding.bind(view)
    /**
     * Built once per holder with the click listener handed to the adapter, and the same view is
     * reused on every bind.
     */
    private val adapter =
        createAdapterRecycler(view.context, NumberedAdapter(itemClickListener))

    init {
        // The frame is cleared first so it holds only this recycler and nothing from the inflated
        // layout.
        binding.frame.removeAllViews()
        binding.frame.addView(adapter)
    }

    /**
     * Rebinding replaces the adapter's stories with the new item's list.
     */
    override fun onItemEvent(item: WatchNumberedCarouselItem) {
        adapter.setData(item.stories)
    }
}
