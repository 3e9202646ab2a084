/*
 * Shows one outer VOD row that holds a nested grid of listings. init picks three columns on
 * tablets and two otherwise. It attaches a VodListingAdapter2 that shares the outer click listener
 * and turns off nested scrolling for the grid. bindListing submits the row's listings to that
 * adapter and adds the grid spacing decoration only once per holder.
 */
package com.zennoren.ui.main.tab.watch.vod

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.RecyclerViewBinding
import app.display.GridSpacingDecoration
import app.display.SpacingConfig
import app.util.dpToPx
import app.util.inflate
import app.util.isTablet
import app.vod.items.VodListingItem
import com.zennoren.R

class VodListingContainerViewHolder(
    view: View,
    itemClickListener: VodViewHolder.OnClickListener
) : VodViewHolder(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: VodViewHolder.OnClickListener
        ): VodListingContainerViewHolder =
            VodListingContainerViewHolder(
                view = parent.inflate(R.layout.item_vod_listing_container),
                itemClickListener = itemClickListener
            )
    }

    private val binding = RecyclerViewBinding.bind(view)
    private val adapter = VodListingAdapter2(itemClickListener)

    init {
        val context = itemView.context
        val isTabletLayout = context.isTablet
        binding.recyclerView.layoutManager = if (isTabletLayout) {
            GridLayoutManager(view.context, 3)
        } else GridLayoutManager(view.context, 2)
        binding.recyclerView.adapter = adapter
        // With nested scrolling off, the inner grid does not join the parent's nested scroll and
        // leaves scrolling to the outer list.
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    override fun bindListing(item: VodListingItem) {
        val context = itemView.context
        adapter.submitList(item.vodListing)
        val isTabletLayout = itemView.context.isTablet
        // This must match the span count chosen in init, or the decoration spaces cells for the
        // wrong number of columns.
        val spanCount = if (isTabletLayout) 3 else 2
        // Holders are reused across binds; without this check each bind would stack another
        // GridSpacingDecoration and add the spacing again.
        if (binding.recyclerView.itemDecorationCount == 0) {
            val spacingPx =
                SpacingConfig(
                    top = context.dpToPx(20),
                    right = context.dpToPx(15),
                    left = context.dpToPx(15),
                    bottom = context.dpToPx(15)
                )
            binding.recyclerView.addItemDecoration(
                GridSpacingDecoration(spanCount, spacingPx)
            )
        }
    }
}
