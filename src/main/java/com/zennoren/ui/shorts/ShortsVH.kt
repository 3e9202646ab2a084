/*
 * Base view holder for the shorts feed, shared by video and ad rows. Subclasses override only the
 * bind method for their kind, and the companion maps each layout resource to a factory building
 * the matching holder.
 */
package com.zennoren.ui.shorts

import android.view.View
import android.view.ViewGroup
import app.ui.StoryViewHolder
import shortitem.ShortItem
import com.brightcove.player.view.BrightcoveExoPlayerVideoView

abstract class ShortsVH(view: View) : StoryViewHolder(view) {

    open fun bindVideo(shortsVideoItem: ShortsVideoItem, position: Int) {}
    open fun bindAd(adsItem: ShortsAdItem, position: Int) {}

    interface ShortsPlayerListener {
        fun onPositionChanged(item: ShortItem?, position: Int)
        fun onPlayerAttached(playerView: BrightcoveExoPlayerVideoView, item: ShortItem?)
        fun onPlaybackEnded()
        fun onItemClicked(item: ShortItem)
    }


    companion object {

        /**
         * Pool size constant.
         */
        const val maxPoolSize = 8

        /**
         * Built on first access and shared afterwards.
         */
        private val creators by lazy { createCreators() }

        @JvmName("creatorsByLayout")
        fun getCreators(): Map<Int, (ViewGroup, ShortsPlayerListener, Int) -> ShortsVH> = creators

        /**
         * Inside each lambda the third parameter shadows the constant, so the caller's value is
         * what gets forwarded.
         */
        private fun createCreators(): Map<Int, (ViewGroup, ShortsPlayerListener, Int) -> ShortsVH> {
            return mapOf(
                ShortsVideoViewHolder.getLayoutRes() to { parent, listener, maxPoolSize -> ShortsVideoViewHolder.createViewHolder(parent, listener, maxPoolSize) },
                ShortAdsViewHolder.layoutRes to {parent, listener, maxPoolSize -> ShortAdsViewHolder.create(parent, listener, maxPoolSize) }
            )
        }

    }
}
