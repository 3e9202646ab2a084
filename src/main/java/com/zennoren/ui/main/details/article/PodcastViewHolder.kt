/*
 * Shows a podcast entry with a thumbnail, titles and a media player view, and reports player state
 * changes back to the adapter's Listener. Each bind attaches the item's player, if its
 * playerDelegate has one, to the player view and prepares it. It then registers a fresh
 * PlayerStateListener for that item. The holder remembers the player and listener it last
 * registered, so the next bind removes the old listener first.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Player
import com.zennoren.R
import com.zennoren.model.ExoPlayerState
import com.zennoren.ui.main.details.article.ArticleDetailsAdapter.Listener
import com.google.android.material.imageview.ShapeableImageView
import app.binding.AudioItemBinding
import app.util.loadImage
import app.util.setSanitizedText

class PodcastViewHolder(itemView: View, val callbacks: Listener?) : ArticleDetailsVH(itemView) {
  private val binding: AudioItemBinding = AudioItemBinding.bind(itemView)
  /**
   * Player the current stateListener was added to; it may differ from the next item's player.
   */
  private var boundPlayer: Player? = null
  private var stateListener: PlayerStateListener? = null

  /**
   * Maps each player state change to an ExoPlayerState code and sends it to onOptionSelected with
   * the item the listener was created for. Ready with playWhenReady gives STATE_PLAY; ready
   * otherwise gives STATE_PAUSE. Ended gives STATE_ON_COMPLETE, and every other state gives
   * STATE_NONE.
   */
  class PlayerStateListener(
    private val item: ArticleDetailItem.PodcastItem,
    private val holder: PodcastViewHolder
  ) : Player.Listener {
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
      // Player state mapped to the code passed to the listener
      val action = when (playbackState) {
        Player.STATE_READY -> when {
          playWhenReady -> ExoPlayerState.STATE_PLAY
          else -> ExoPlayerState.STATE_PAUSE
        }
        Player.STATE_ENDED -> ExoPlayerState.STATE_ON_COMPLETE
        else -> ExoPlayerState.STATE_NONE
      }
      holder.callbacks?.onOptionSelected(action, item)
    }
  }

  override fun bindPodcast(item: ArticleDetailItem.PodcastItem) {
    binding.run {
      ivThumbnail.loadImage(item.thumbnailUrl)
      tvAudioTitle.setSanitizedText(item.name)
      tvHeader.setSanitizedText(item.title)

      playerView.player = item.playerDelegate?.player

      // The old listener is removed from boundPlayer rather than the new player, since it was
      // added to whichever player was bound last. If the new player is null, nothing is added, but
      // stateListener still records the new listener.
      stateListener?.let { boundPlayer?.removeListener(it) }
      boundPlayer = playerView.player
      playerView.player?.prepare()
      val listener = PlayerStateListener(item, this@PodcastViewHolder)
      playerView.player?.addListener(listener)
      stateListener = listener
    }
  }

  /**
   * The thumbnail is the only image view this holder exposes.
   */
  override fun getImageViews(): List<ShapeableImageView> {
    return listOf(binding.ivThumbnail)
  }

  companion object {
    fun create(parent: ViewGroup, callbacks: Listener?): ArticleDetailsVH {
      val inflater = LayoutInflater.from(parent.context)
      val view = inflater.inflate(R.layout.item_details_podcast, parent, false)
      return PodcastViewHolder(view, callbacks)
    }
  }
}
