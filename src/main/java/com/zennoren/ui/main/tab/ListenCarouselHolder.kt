/*
 * Shows a feed item's stories in a horizontal carousel that is created once per holder inside a
 * frame layout; each bind only passes the new story list to the carousel's adapter.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.FrameLayoutBinding
import app.feed.items.ListenCarouselListingItem
import app.listen.ListenCarouselAdapter
import app.util.createAdapterRecycler
import app.util.inflateView

class ListenCarouselHolder(view: View, itemClickListener: ItemClickListener) : LandingViewHolder(view) {

    private val binding = FrameLayoutBinding.bind(view)
    private val adapter = createAdapterRecycler(view.context, ListenCarouselAdapter(itemClickListener))

    init {
        // The frame is emptied so it holds only the carousel, which is added once here and reused
        // across binds.
        binding.layout.removeAllViews()
        binding.layout.addView(adapter)
    }

    override fun bindListenCarouselListing(item: ListenCarouselListingItem) {
        adapter.setData(item.stories)
    }

    companion object Factory {
        fun create(parent: ViewGroup, itemClickListener: ItemClickListener, isHaveMultipleComponent: Boolean): LandingViewHolder =
            ListenCarouselHolder(parent.inflateView(R.layout.item_listen_carousel_listing, isHaveMultipleComponent), itemClickListener)
    }
}
