/*
 * Shows a podcast episode with its artwork, titles and an embedded player, and reports that
 * player's playback changes to the adapter listener. bindItem attaches the item's player to the
 * player view, prepares it and registers a PodcastPlayerListener on it. The holder keeps both the
 * player and that listener so the next bind can detach the old listener first. The nested listener
 * maps player states to ExoPlayerState codes and forwards each one together with its item.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Player
import com.zennoren.R
import com.zennoren.model.ExoPlayerState
import com.zennoren.ui.branded.lifestyle.LifeStyleArticleDetailsAdapter.Listener
import com.google.android.material.imageview.ShapeableImageView
import app.binding.AudioItemBinding2
import util.loadImage

class PodcastVH(itemView: View, private val listener: Listener?) :
    LifeStyleArticleDetailsVH(itemView) {
    private val binding = AudioItemBinding2.bind(itemView)
    private var boundPlayer: Player? = null
    private var playerListener: PodcastPlayerListener? = null

    init {
        binding.tvHeader.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_PodcastTitle)
        binding.tvAudioTitle.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_EpisodeTitle)
    }

    override fun bindItem(item: LifeStyleArticleItem.PodCastItem) {
        binding.ivThumbnail.loadImage(item.thumbnailUrl)
        binding.tvAudioTitle.text = item.name
        binding.tvHeader.text = item.title

        // Detaching from the previously bound player first stops a reused holder from reporting
        // events for an earlier item, or reporting the same event twice.
        playerListener?.let { boundPlayer?.removeListener(it) }
        // When the delegate is null the player view is left empty, and the safe calls below skip
        // both prepare and addListener.
        binding.playerView.player = item.playerDelegate?.player
        binding.playerView.player?.prepare()

        boundPlayer = binding.playerView.player
        playerListener = PodcastPlayerListener(item, this).also { boundPlayer?.addListener(it) }
    }

    override fun getImageViews(): List<ShapeableImageView> {
        return listOf(binding.ivThumbnail)
    }

    class PodcastPlayerListener(
        private val item: LifeStyleArticleItem.PodCastItem,
        private val holder: PodcastVH
    ) : Player.Listener {
        /**
         * For example, READY with playWhenReady false gives STATE_PAUSE, ENDED gives
         * STATE_ON_COMPLETE, and IDLE or BUFFERING give STATE_NONE. Every callback is forwarded,
         * including those that map to STATE_NONE.
         */
        @Deprecated("Deprecated in Java")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Action codes passed on to the listener
            val action = when (playbackState) {
                Player.STATE_READY -> {
                    if (playWhenReady) ExoPlayerState.STATE_PLAY else ExoPlayerState.STATE_PAUSE
                }

                Player.STATE_ENDED -> {
                    ExoPlayerState.STATE_ON_COMPLETE
                }

                else -> {
                    ExoPlayerState.STATE_NONE
                }
            }
            holder.listener?.onItemAction(action, item)
        }
    }

    companion object {
        fun createViewHolder(
            parent: ViewGroup,
            listener: Listener?
        ): LifeStyleArticleDetailsVH {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_details_podcast_branded, parent, false)
                .run { PodcastVH(this, listener) }
        }
    }
}
