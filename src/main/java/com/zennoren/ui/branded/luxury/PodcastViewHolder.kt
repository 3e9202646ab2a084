/*
 * Binds an audio episode row: thumbnail, titles, and a player view attached to the player the item
 * supplies. The player's state changes are reported back to the article listener. Each bind
 * detaches the previous state listener from the previously bound player before attaching a new
 * one, so a recycled row reports events only for its current item. boundPlayer and stateListener
 * hold what the next bind needs to undo the last one.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Player
import app.binding.AudioItemBinding2
import com.zennoren.R
import com.google.android.material.imageview.ShapeableImageView
import app.util.loadImage
import com.zennoren.model.ExoPlayerState

class PodcastViewHolder(itemView: View, private val listener: ArticleDetailsAdapter.ArticleDetailsListener?) :
    LuxuryArticleDetailsVH(itemView) {
    private val binding = AudioItemBinding2.bind(itemView)
    private var boundPlayer: Player? = null
    private var stateListener: PlayerStateListener? = null

    override fun bindPodcast(item: LuxuryItem.PodcastItem) {
        with(binding) {
            ivThumbnail.loadImage(item.thumbnailUrl)
            tvAudioTitle.text = item.name
            tvHeader.text = item.title
            // This must run before the player is swapped, while boundPlayer still points at the
            // old player.
            stateListener?.let { boundPlayer?.removeListener(it) }
            // If the item has no delegate, the view gets no player and boundPlayer becomes null,
            // so no listener is attached.
            playerView.player = item.playerDelegate?.player
            binding.playerView.player?.prepare()
            boundPlayer = binding.playerView.player
            stateListener = PlayerStateListener(item, this@PodcastViewHolder).also { boundPlayer?.addListener(it) }
        }
    }

    override fun getImageViews(): List<ShapeableImageView> {
        return listOf(binding.ivThumbnail)
    }

    class PlayerStateListener(private val item: LuxuryItem.PodcastItem, private val vh: PodcastViewHolder) :
        Player.Listener {
        /**
         * Player states map to actions: ready and playing gives STATE_PLAY, ready but not playing
         * gives STATE_PAUSE, ended gives STATE_ON_COMPLETE, and idle or buffering gives
         * STATE_NONE.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            val action = when (playbackState) {
                Player.STATE_READY -> if (playWhenReady) ExoPlayerState.STATE_PLAY else ExoPlayerState.STATE_PAUSE
                Player.STATE_ENDED -> ExoPlayerState.STATE_ON_COMPLETE
                else -> ExoPlayerState.STATE_NONE
            }
            vh.listener?.onItemAction(action, item)
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: ArticleDetailsAdapter.ArticleDetailsListener?): LuxuryArticleDetailsVH {
            val inflater = LayoutInflater.from(parent.context)
            return PodcastViewHolder(inflater.inflate(R.layout.item_details_podcast_branded, parent, false), listener)
        }
    }

    /**
     * Runs after binding is set, despite its position, because property initialisers and init
     * blocks run in source order.
     */
    init {
        binding.tvHeader.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_PodcastTitle)
        binding.tvAudioTitle.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_EpisodeTitle)
    }
}
