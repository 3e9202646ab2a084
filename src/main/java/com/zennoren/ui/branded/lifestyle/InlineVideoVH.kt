/*
 * Places a pooled video player into an inline video row. bindItem defers the work with
 * itemView.post. addVideoView then asks the item's player manager for a player for the video,
 * detaches that player from any previous parent, and adds it as the only child of the row's
 * container.
 */
package com.zennoren.ui.branded.lifestyle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zennoren.R
import app.binding.VideoContainerBinding
import extensions.showPlaybackSpeedDropdown

class InlineVideoVH(view: View) : LifeStyleArticleDetailsVH(view) {

  private val binding: VideoContainerBinding = VideoContainerBinding.bind(view)

  override fun bindItem(item: LifeStyleArticleItem.InlineVideoItem) {
    // Posting the work means the player is added after onBindViewHolder has returned, not during
    // the bind itself.
    itemView.post { addVideoView(item, this) }
  }

  companion object {
    private fun addVideoView(item: LifeStyleArticleItem.InlineVideoItem, holder: InlineVideoVH) {
      val pool = item.videoPlayerManager
      val video = item.video
      val context: Context = holder.binding.videoContainer.context
      // A player handed out by the pool can still be attached to another container, which is why
      // it is detached below before being added here.
      val playerView = pool.getOrCreatePlayer(
        video, context, item.viewLifecycleOwner
      )
      playerView.showPlaybackSpeedDropdown()
      // Clearing the container first keeps at most one player in it, even when the row is bound
      // again.
      holder.binding.videoContainer.removeAllViews()
      (playerView.parent as? ViewGroup)?.removeView(playerView)
      // A View can have only one parent, and addView throws IllegalStateException if the player is
      // still attached elsewhere; the removeView just above prevents that. The player fills the
      // width and wraps its height.
      holder.binding.videoContainer.addView(
        playerView, FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
      )
    }

    fun create(
      parent: ViewGroup, listener: LifeStyleArticleDetailsAdapter.Listener?
    ): LifeStyleArticleDetailsVH {
      return InlineVideoVH(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_inline_video, parent, false)
      )
    }
  }
}
