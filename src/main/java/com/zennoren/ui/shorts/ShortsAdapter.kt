/*
 * Feeds ShortsItem entries to a RecyclerView, creating each holder from ShortsVH's creator map
 * keyed by the item's view type. Every holder gets playerListener, which forwards holder events to
 * the outer ShortsPlayerListener under that interface's names, so holders never see the outer
 * listener. The current playingPosition reaches a holder only when it is created. Video holders
 * release their player on recycle and are destroyed when the adapter leaves its RecyclerView.
 */
package com.zennoren.ui.shorts

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.TextSizeListAdapter
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import shortitem.ShortItem

class ShortsAdapter(
    private val shortsPlayerListener: ShortsPlayerListener
) : TextSizeListAdapter<ShortsItem, ShortsVH>(DIFF_CALLBACK) {

    /**
     * Changing this affects only holders created afterwards; existing holders keep the position
     * they were built with.
     */
    private var playingPosition: Int = 0

    private val playerListener = object : ShortsVH.ShortsPlayerListener {

        // The end of playback is reported outward as onClose.
        override fun onPlaybackEnded() {
            shortsPlayerListener.onClose()
        }

        override fun onPlayerAttached(
            player: BrightcoveExoPlayerVideoView,
            item: ShortItem?
        ) {
            shortsPlayerListener.onPlayerReady(player, item)
        }

        override fun onPositionChanged(item: ShortItem?, position: Int) {
            shortsPlayerListener.onItemPositionChanged(item, position)
        }

        override fun onItemClicked(short: ShortItem) {
            shortsPlayerListener.onShortClicked(short)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: ShortsVH, position: Int) {
        getItem(position)?.bind(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShortsVH {
        // A view type with no creator ends in IllegalArgumentException.
        return ShortsVH.getCreators()[viewType]?.invoke(parent, playerListener, playingPosition)
            ?: throw IllegalArgumentException("Invalid view type: $viewType")
    }

    override fun onViewRecycled(holder: ShortsVH) {
        super.onViewRecycled(holder)
        if (holder is ShortsVideoViewHolder) {
            holder.releaseVideo()
        }
    }

    fun updatePlayingPosition(position: Int) {
        playingPosition = position
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Only children attached right now are visited, so holders waiting in the recycled pool
        // are not destroyed here.
        for (i in 0 until recyclerView.childCount) {
            val vh = recyclerView.getChildAt(i)?.let { recyclerView.getChildViewHolder(it) }
            if (vh is ShortsVideoViewHolder) {
                vh.destroy()
            }
        }
    }

    interface ShortsPlayerListener {
        fun onPlayerReady(player: BrightcoveExoPlayerVideoView, item: ShortItem?)
        fun onItemPositionChanged(item: ShortItem?, position: Int)
        fun onClose()
        fun onShortClicked(item: ShortItem)
    }
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShortsItem>() {
            override fun areItemsTheSame(
                oldItem: ShortsItem,
                newItem: ShortsItem
            ): Boolean {
                return oldItem.isSameItem(newItem)
            }

            override fun areContentsTheSame(
                oldItem: ShortsItem,
                newItem: ShortsItem
            ): Boolean {
                // ShortsVideoItem is a data class, so this compares the wrapped ShortItem; an item
                // with the same id but changed data is rebound in place.
                return oldItem == newItem
            }
        }
    }
}
