/*
 * Plays one Media item through an ExoPlayer that reads through a CacheDataSourceFactory built from
 * the item's id and sourceUrl, so fetched bytes go into a SimpleCache shared by every factory with
 * that key. The player is created on first access, and startPlayback builds the progressive source
 * once, then stops and re-prepares the player. Player errors and setup failures are reported, stop
 * the player and show a toast. release frees the player and gives up this session's hold on the
 * cache.
 */
package app.playback2

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import app.util.reportException
import app.util.showToastMessage
import com.zennoren.R
import com.zennoren.content.model.Media

class MediaPlayback2(
    private val media: Media,
    private val context: Context,
) : Player.Listener, PlaybackSession {
    private var listener: PlaybackListener? = null
    /**
     * Built on first access, so the first call to startPlayback, pause or release also creates it
     * and registers this object as its listener.
     */
    override val player: ExoPlayer by lazy { createPlayer() }
    private var mediaSource: MediaSource? = null
    private var dataSourceFactory: CacheDataSourceFactory? = null
    private var savedWindowIndex = 0
    private var savedPosition = 0L
    private var playWhenReady = false

    private fun createPlayer(): ExoPlayer {
        return ExoPlayer.Builder(context).build().apply {
            // Preparing alone never starts playback; it begins only once playWhenReady is set
            // elsewhere.
            playWhenReady = false
            addListener(this@MediaPlayback2)
        }
    }

    override fun matches(other: Media): Boolean {
        // The same id and sourceUrl pair forMedia uses for the cache key, so equal ids with
        // different URLs count as different media.
        return other.id == this.media.id && other.sourceUrl == this.media.sourceUrl
    }

    private fun handleError(exception: Exception) {
        reportException(exception)
        stopPlayer()
        showToastMessage(context, context.getString(R.string.general_error_message))
    }

    /**
     * Only the switch into playing is forwarded; stopping or pausing sends nothing.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            listener?.onPlaying(player)
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        handleError(error)
    }

    override fun pause() {
        savedWindowIndex = player.currentWindowIndex
        savedPosition = player.currentPosition
        playWhenReady = player.playWhenReady
        player.playWhenReady = false
    }

    override fun release() {
        player.release()
        // Lowers the shared count for this cache key; the SimpleCache itself is released only when
        // its last holder lets go.
        dataSourceFactory?.releaseCache()
    }

    fun startPlayback() {
        try {
            // Stop first, so calling startPlayback again re-prepares the player.
            stopPlayer()
            // A missing URL throws into the catch below, which reports it and shows the toast.
            val sourceUrl = media.sourceUrl ?: throw Exception("No content to play")
            if (dataSourceFactory == null) {
                dataSourceFactory = CacheDataSourceFactory.forMedia(media, context)
            }
            // Factory and source are built once and reused on later calls.
            if (mediaSource == null) {
                dataSourceFactory?.let { dataSourceFactory ->
                    mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
                        .createMediaSource(MediaItem.fromUri(Uri.parse(sourceUrl)))
                }
            }
            player.setMediaSource(mediaSource!!)
            player.prepare()
        } catch (e: Exception) {
            // dataSourceFactory stays set, so its next createDataSource acquires the cache again.
            dataSourceFactory?.releaseCache()
            handleError(e)
        }
    }

    fun setListener(listener: PlaybackListener) {
        this.listener = listener
    }

    private fun stopPlayer() {
        player.stop()
    }
}
