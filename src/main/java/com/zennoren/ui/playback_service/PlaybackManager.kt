/*
 * Wraps a single ExoPlayer that plays one audio item at a time from a cache-backed progressive
 * source, and reports its state to a PlaybackCallback as PlaybackStateCompat codes. load builds
 * the player on first use, or on a new playbackId it swaps the media and cache factory and takes a
 * Wi-Fi lock, always leaving the player paused. play then starts it. stop drops only the Wi-Fi
 * lock, while destroy frees the player and cache for good. The seekToStart flag links the listener
 * to play, so a finished item restarts from zero on the next play.
 */
package com.zennoren.ui.playback_service

import android.content.Context
import android.net.Uri
import android.net.wifi.WifiManager
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.zennoren.model.MediaPlaybackInfo
import app.playback2.CacheDataSourceFactory

class PlaybackManager(
            private val context: Context,
            private val callback: PlaybackCallback
        ) {

            /**
             * Null before the first load and after release(true).
             */
            var player: ExoPlayer? = null
            /**
             * Set only by release(true); when player is null it decides between STOPPED and ERROR
             * in state.
             */
            var released = false
            var dataSource: CacheDataSourceFactory? = null
            private var playbackInfo: MediaPlaybackInfo? = null
            /**
             * Taken in load when new media is set up, and dropped by every release call.
             */
            private val wifiLock = (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
            .createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "uAmp_lock")

            interface PlaybackCallback {

                fun onCompleted()

                fun onPlaybackStateChanged(state: Int)
            }

            /**
             * Raised when playback ends, consumed by the next play, and cleared whenever load sets
             * up new media.
             */
            private var seekToStart = false

            /**
             * Example: READY with playWhenReady false gives PAUSED; with no player, STOPPED after
             * destroy, otherwise ERROR.
             */
            val state: Int
                get() {
                    return if (player != null) {
                        mapState(player!!.playWhenReady, player!!.playbackState)
                    } else {
                        if (released) PlaybackStateCompat.STATE_STOPPED else PlaybackStateCompat.STATE_ERROR
                    }
                }
            val position: Long
                get() {
                    return if (player != null) {
                        player!!.currentPosition
                    } else {
                        0L
                    }
                }

            private val playerListener: Player.Listener = object : Player.Listener {
                // ENDED sends no state change; it only arms seekToStart and reports completion.
                // The other states go through mapState with the current playWhenReady.
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING, Player.STATE_READY, Player.STATE_IDLE -> callback.onPlaybackStateChanged(
                            mapState(isPlayWhenReady(), playbackState)
                        )
                        Player.STATE_ENDED -> {
                            seekToStart = true
                            callback.onCompleted()
                        }
                    }
                }
            }

            /**
             * ENDED and IDLE both map to PAUSED, and any unlisted state maps to NONE.
             */
            private fun mapState(playWhenReady: Boolean, playbackState: Int): Int {
                return when (playbackState) {
                    Player.STATE_BUFFERING -> PlaybackStateCompat.STATE_BUFFERING
                    Player.STATE_ENDED -> PlaybackStateCompat.STATE_PAUSED
                    Player.STATE_IDLE -> PlaybackStateCompat.STATE_PAUSED
                    Player.STATE_READY -> if (playWhenReady)
                        PlaybackStateCompat.STATE_PLAYING
                    else
                        PlaybackStateCompat.STATE_PAUSED
                    else -> PlaybackStateCompat.STATE_NONE
                }
            }

            /**
             * Also used by load's catch, so load failures surface only through the callback.
             */
            fun notifyError() {
                callback.onPlaybackStateChanged(PlaybackStateCompat.STATE_ERROR)
            }


            fun isPlayWhenReady(): Boolean {
                return if (player != null) player!!.playWhenReady else false
            }


            /**
             * release(false) only drops the Wi-Fi lock, so the player and cache stay and play can
             * resume from the same position.
             */
            fun stop() {
                if (player != null) {
                    player!!.playWhenReady = false
                }
                release(false)
            }

            /**
             * The seek to 0 runs after starting and only when the previous item ended, so a paused
             * item resumes where it stopped.
             */
            fun play() {
                if (player != null) {
                    player!!.prepare()
                    player!!.play()
                    player!!.playWhenReady = true

                    if (seekToStart) {
                        seekToStart = false
                        player!!.seekTo(0)
                    }
                }
            }

            /**
             * With the same playbackId and an existing player, nothing is rebuilt and the player
             * is just paused. Otherwise the player is reused or created, and gets new audio
             * attributes, cache and source.
             */
            fun load(playbackInfo: MediaPlaybackInfo) {
                try {
                    var sourceUrl = playbackInfo.sourceUrl
                    // Only spaces are encoded; for example "a b.mp3" becomes "a%20b.mp3".
                    sourceUrl = sourceUrl?.replace(" ", "%20")
                    // Thrown here so the catch below turns it into STATE_ERROR.
                    if (sourceUrl == null || sourceUrl.isEmpty()) {
                        throw IllegalArgumentException("Source url is null or empty: \'$sourceUrl\'")
                    }

                    val currentMedia = playbackInfo.playbackId == this.playbackInfo?.playbackId
                    if (!currentMedia) {
                        this.playbackInfo = playbackInfo
                    }

                    if (!currentMedia || player == null) {
                        // With false this only releases the Wi-Fi lock; the existing player is
                        // kept and reused.
                        release(false) // media changed - release resources.
                        seekToStart = false
                        if (player == null) {
                            val newPlayer = ExoPlayer.Builder(context).build()
                            newPlayer.addListener(playerListener)
                            player = newPlayer
                        }
                        player?.let { localPlayer ->
                            localPlayer.setAudioAttributes(
                                AudioAttributes.Builder()
                                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                                    .setUsage(C.USAGE_MEDIA)
                                    .build(),
                                false
                            )

                            // The previous item's cache is released before a factory is built for
                            // the new item.
                            dataSource?.releaseCache()
                            val dataSource = CacheDataSourceFactory.forPodcast(playbackInfo, context)

                            this.dataSource = dataSource
                            val mediaSource =
                                ProgressiveMediaSource.Factory(dataSource).createMediaSource(
                                    MediaItem.fromUri(
                                        Uri.parse(sourceUrl)
                                    )
                                )
                            localPlayer.setMediaSource(mediaSource)
                            localPlayer.prepare()
                            // The playWhenReady = false below overrides this, so load ends with
                            // the player prepared but paused.
                            localPlayer.play()
                            wifiLock.acquire()
                        }
                    }

                    player?.let { currentPlayer ->
                        // no more to setup in load, play command will manage playback
                        currentPlayer.playWhenReady = false
                    }

                } catch (e: Exception) {
                    // Any exception here is swallowed after the error state is reported.
                    notifyError()
                }
            }

            /**
             * false releases only the Wi-Fi lock. true also releases the player, detaches the
             * listener, frees the cache and marks released.
             */
            fun release(isReleased: Boolean) {
                if (isReleased) {
                    if (player != null) {
                        player!!.release()
                        player!!.removeListener(playerListener)
                    }
                    dataSource?.releaseCache()
                    dataSource = null
                    player = null
                    released = true
                }

                if (wifiLock.isHeld) {
                    wifiLock.release()
                }
            }

            fun seekTo(position: Long) {
                if (player != null) {
                    player!!.seekTo(position)
                }
                // The state is reported even without a player, as STOPPED or ERROR.
                callback.onPlaybackStateChanged(state)
            }

            fun setSpeed(speed: Float) {
                // The speed is not stored, so a player created later by load starts at the default
                // speed.
                player?.setPlaybackParameters(PlaybackParameters(speed))
            }

            fun destroy() {
                release(true)
            }
        }
