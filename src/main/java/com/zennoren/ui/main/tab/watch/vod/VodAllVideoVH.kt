/*
 * Embeds a nested grid of all-video tiles as a single row of the VOD listing. init picks 3 columns
 * on tablets and 2 otherwise, attaches an AllVideoAdapter built with the shared click listener,
 * and turns off nested scrolling so the outer list scrolls. bindAllVideos submits the item's list
 * and adds the grid spacing.
 */
package com.zennoren.ui.main.tab.watch.vod

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zennoren.R
import com.zennoren.ui.main.tab.watch.vod.VodViewHolder.OnClickListener
import app.binding.RecyclerViewBinding
import app.display.GridSpacingDecoration
import app.display.SpacingConfig
import app.util.dpToPx
import app.util.inflate
import app.util.isTablet
import app.vod.items.VodAllVideoItem

class VodAllVideoVH(view: View, itemClickListener: OnClickListener) : VodViewHolder(view) {

    private val binding = RecyclerViewBinding.bind(view)
    private val adapter = AllVideoAdapter(itemClickListener)

    init {
        if (itemView.context.isTablet()) {
            binding.recyclerView.layoutManager = GridLayoutManager(view.context, 3)
        } else {
            binding.recyclerView.layoutManager = GridLayoutManager(view.context, 2)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    override fun bindAllVideos(item: VodAllVideoItem) {
        val context = itemView.context
        adapter.submitList(item.vodAllVideos)
        // Uses the same tablet test as init, so the spacing decoration gets the grid's real column
        // count.
        val spanCount = if (itemView.context.isTablet()) {
            3
        } else {
            2
        }
        // Prevents a recycled holder from stacking a new GridSpacingDecoration on each rebind. The
        // first bind adds one that uses 15dp for all three spacing values, and later binds keep
        // it.
        if (binding.recyclerView.itemDecorationCount == 0) {
            val spacingConfig = SpacingConfig(
                context.dpToPx(15),
                context.dpToPx(15),
                context.dpToPx(15)
            )
            val itemDecoration = GridSpacingDecoration(
                spanCount,
                spacingConfig
            )
            binding.recyclerView.addItemDecoration(itemDecoration)
        }
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: OnClickListener): VodAllVideoVH {
            return VodAllVideoVH(
                parent.inflate(R.layout.item_vod_all_video_container),
                itemClickListener
            )
        }
    }
}
