package ui.onboarding

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import app.playback2.CacheDataSourceFactory

/**
 * The muted, looping players of the onboarding videos, kept by video url so a page shown again
 * reuses its player; their data comes through the media cache.
 */
object PlayerCache {
    private val players = mutableMapOf<String, ExoPlayer>()

    /**
     * A new player for a media view; onFirstFrame runs once its first video frame is rendered.
     */
    fun getOrCreatePlayer(context: Context, onFirstFrame: () -> Unit): ExoPlayer =
        ExoPlayer.Builder(context).build().apply {
            volume = 0f
            repeatMode = Player.REPEAT_MODE_ALL
            addListener(object : Player.Listener {
                override fun onRenderedFirstFrame() {
                    onFirstFrame()
                }
            })
        }

    fun getCachedPlayer(url: String): ExoPlayer? = players[url]

    fun putPlayer(url: String, player: ExoPlayer) {
        players[url] = player
    }

    fun getDataSourceFactory(context: Context, url: String?): DataSource.Factory =
        CacheDataSourceFactory.forSourceUrl(url.orEmpty(), context)
}
