/*
 * Places an inline video player, taken from the item's player manager, inside this holder's
 * container. Rendering is posted so that it runs after the current layout work, and it clears the
 * container and removes the player from its old parent before adding it here.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.VideoContainerBinding
import app.util.detachFromParent
import com.zennoren.R

class InlineVideoViewHolder(view: View) : LuxuryArticleDetailsVH(view) {
    val binding = VideoContainerBinding.bind(view)

    override fun bindInlineVideo(item: LuxuryItem.InlineVideoItem) {
        // Defers execution until this view is attached to a parent in the view hierarchy
        itemView.post {
            // Every bind posts its own render. They run in posting order and each one clears the
            // container, so the last bind's player is the one that stays.
            renderInlineVideo(item, this)
        }
    }

    companion object {
        fun createViewHolder(
            parent: ViewGroup, listener: ArticleDetailsAdapter.ArticleDetailsListener?
        ): LuxuryArticleDetailsVH {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_inline_video, parent, false)
            return InlineVideoViewHolder(view)
        }

        private fun renderInlineVideo(item: LuxuryItem.InlineVideoItem, holder: InlineVideoViewHolder) {
            // The manager either returns an existing player for this video or creates one, using
            // the container's context and the item's lifecycle owner.
            val playerView = item.videoPlayerManager.getOrCreatePlayer(
                item.video,
                holder.binding.flVideoContainer.context,
                item.viewLifecycleOwner)
            holder.binding.flVideoContainer.removeAllViews()
            // A view can have only one parent, so a player reused from another container has to be
            // detached before addView, or Android throws.
            playerView.detachFromParent()
            holder.binding.flVideoContainer.addView(
                playerView, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
    }
}
