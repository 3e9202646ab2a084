package com.zennoren.ui.main.tab.my_feed.following

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennoren.R
import com.zennoren.util.addItemSpacing
import app.binding.MediaListBinding
import hitlist.HitItemClickListener
import hitlist.MediaHitAdapter
import app.util.SnapToCenterHelper
import app.util.getDimensionPx
import app.util.inflateView

/**
 * Horizontal carousel of media hits. The adapter is built once per holder around the shared click
 * listener.
 */
class MediaListViewHolder(
    view: View,
    itemClickListener: HitItemClickListener
) : HitViewHolder(view) {

    private val binding = MediaListBinding.bind(view)
    private val itemLayout = binding.vItemLayout
    private val mediaAdapter = MediaHitAdapter(itemClickListener)

    companion object {

        fun create(parent: ViewGroup, itemClickListener: HitItemClickListener): HitViewHolder {
            val view = inflateView(parent, R.layout.item_subscription_audio)
            return MediaListViewHolder(view, itemClickListener)
        }
    }

    init {
        binding.rvMedia.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMedia.adapter = mediaAdapter
        // Runs only in init, so rebinding never stacks extra spacing decorations.
        binding.rvMedia.addItemSpacing(
            binding.root.context.getDimensionPx(R.dimen.screen_margin),
            isHorizontal = true)
        // Settles a fling with an item centred instead of stopping part-way.
        SnapToCenterHelper().attachToRecyclerView(binding.rvMedia)
    }

}
