/*
 * Plays one Media item through a lazily built ExoPlayer as a progressive stream from the item's
 * source URL. prepare builds the data source factory and media source on first use and reuses them
 * afterward. The player reports back through this class: each start of playing goes to the
 * listener from setListener, and any error is logged, stops playback and shows a toast. release
 * frees both the player and the factory.
 */
package com.zennoren.playback

import android.content.Context
import android.net.Uri
import com.zennoren.R
import com.zennoren.content.model.Media
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import util.ActivityUtil
import util.Logger
import player.PlaybackListener
import player.PlayerDelegate

class ExoPlayerDelegate(private val media: Media, private val context: Context) :
    PlayerDelegate, Player.Listener {
    /**
     * Both are created on the first successful prepare and reused by later calls.
     */
    private var dataSourceFactory: DataSourceFactory? = null
    private var mediaSource: MediaSource? = null
    private var listener: PlaybackListener? = null
    /**
     * Snapshot written by pause: the window, the position and the play-when-ready flag from before
     * it was cleared.
     */
    private var playWhenReady = false
    private var windowIndex = 0
    private var position = 0L

    /**
     * Built on first access and registered with this class as its listener, so player events
     * arrive in onIsPlayingChanged and onPlayerError.
     */
    override val player by lazy {
        ExoPlayer.Builder(context).build().apply {
            playWhenReady = false
            addListener(this@ExoPlayerDelegate)
        }
    }

    private fun showError(ex: Exception) {
        Logger.record(ex)
        stopPlayback()
        ActivityUtil.showToast(context, context.getString(R.string.general_error_message))
    }

    override fun prepare() {
        try {
            // Stopping first resets any earlier playback before the media source is set again.
            stopPlayback()

            val sourceUrl = media.sourceUrl
            if (sourceUrl == null) throw Exception("No content to play")

            if (dataSourceFactory == null) {
                dataSourceFactory = DataSourceFactory.create(media, context)
            }

            if (mediaSource == null) {
                mediaSource = ProgressiveMediaSource
                    .Factory(dataSourceFactory!!, DefaultExtractorsFactory())
                    .createMediaSource(MediaItem.fromUri(Uri.parse(sourceUrl)))
            }

            player.setMediaSource(mediaSource!!)
            player.prepare()
        } catch (ex: Exception) {
            // Any failure above, including a missing URL, releases the factory and ends in
            // showError.
            dataSourceFactory?.release()

            showError(ex)
        }
    }

    fun setListener(listener: PlaybackListener) {
        this.listener = listener
    }

    override fun stopPlayback() {
        player.stop()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying)
            listener?.onPlaying(player)
    }

    override fun onPlayerError(error: PlaybackException) {
        showError(error)
    }

    override fun pause() {
        windowIndex = player.currentWindowIndex
        position = player.currentPosition
        playWhenReady = player.playWhenReady
        player.playWhenReady = false
    }

    override fun release() {
        player.release()
        dataSourceFactory?.release()
    }
}
