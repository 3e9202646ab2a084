/*
 * Shows an inline video row by moving a player view, got from the item's videoPlayerManager, into
 * the row's frame container. Binding defers the attach with itemView.post, and only the attach
 * records the item. Until that posted attach runs, onResume and onPause act on the previously
 * attached item, or do nothing if there is none.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zennoren.R
import app.binding.VideoContainerBinding
import app.util.detachFromParent

class CarouselViewHolder(view: View) : ArticleDetailsVH(view) {

    private var currentItem: ArticleDetailItem.InlineVideoItem? = null

    private val binding = VideoContainerBinding.bind(view)

    private fun attachPlayer(item: ArticleDetailItem.InlineVideoItem) {
        currentItem = item
        val player = item.videoPlayerManager.getOrCreatePlayer(
            item.video, binding.flVideoContainer.context, item.viewLifecycleOwner
        )
        // The manager may hand back a player it already created and showed elsewhere.
        // ViewGroup.addView throws for a view that still has a parent, so the player is detached
        // first.
        player.detachFromParent()
        binding.flVideoContainer.addView(player, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
    }

    fun onResume() {
        val currentItem = this.currentItem ?: return
        val manager = currentItem.videoPlayerManager
        val currentVideoId = currentItem.video.contentId
        // Passes a set holding only this row's contentId.
        manager.pausePlayers(setOf(currentVideoId))
    }

    fun onPause() {
        val currentItem = this.currentItem ?: return
        // Frees the player by this row's contentId; a later attach asks the manager for one again
        // through getOrCreatePlayer.
        currentItem.videoPlayerManager.releasePlayer(currentItem.video.contentId)
    }

    override fun bindInlineVideo(item: ArticleDetailItem.InlineVideoItem) {
        itemView.post { attachPlayer(item) }
    }

    companion object {
        fun create(parent: ViewGroup, listener: ArticleDetailsAdapter.Listener?): ArticleDetailsVH = CarouselViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_inline_video, parent, false)
        )
    }
}
