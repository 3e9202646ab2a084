/*
 * Runs background audio for the app as a media browser service, driving either a live radio player
 * (tritonPlayerManager) or an on-demand player (exoPlayerManager, a PlaybackManager) from one
 * MediaSessionCompat. Session callbacks, media buttons, audio-focus changes and the becoming-noisy
 * broadcast all lead into shared pause, play and stop helpers, which choose a player by
 * currentInfo.isRadio. Player status comes back through setPlaybackState, which publishes a
 * PlaybackStateCompat and refreshes the notification shown under id 412. onCreate must build every
 * lateinit component before any session callback runs. While radio plays, a coroutine polls for
 * fresh radio metadata.
 */
package com.zennoren.ui.playback_service

import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import com.zennoren.CnaApplication
import com.zennoren.R
import com.zennoren.model.MediaPlaybackInfo
import com.zennoren.util.minutesUntil
import config.radioRefreshIntervalMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import app.playback.PlaybackInfoHolder
import app.playback.PlaybackNotifier
import app.playback.RadioPlayerController
import app.util.getAudioManager
import app.util.getPendingIntentFlags

class MediaPlaybackService : MediaBrowserServiceCompat() {
    private lateinit var tritonPlayerManager: RadioPlayerController
    private lateinit var exoPlayerManager: PlaybackManager
    private lateinit var mediaNotificationManager: PlaybackNotifier
    private lateinit var stateBuilder: PlaybackStateCompat.Builder
    private var mediaSession: MediaSessionCompat? = null
    private lateinit var mediaPlaybackProvider: PlaybackInfoHolder
    private lateinit var audioManager: AudioManager
    private lateinit var audioFocusChangedListener: AudioManager.OnAudioFocusChangeListener
    /**
     * Built only on API 26+ and only in the on-demand path, so it stays null until an on-demand
     * item has requested focus; until then the API 26+ abandon calls do nothing.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    /**
     * Set only in onPlayFromMediaId; while it is null, the play, pause and stop callbacks and
     * pauseCurrentPlayer all do nothing.
     */
    private var currentInfo: MediaPlaybackInfo? = null
    /**
     * Owns the radio metadata polling coroutine; it is cancelled on pause, release and destroy,
     * and replaced each time radio starts.
     */
    private var radioJob: Job? = null
    /**
     * Holds a buffering state whose publication is still pending (see setStateWithDelayLoading).
     */
    private var loadingJob: Job? = null

    private companion object {
        private val RADIO_POLL_INTERVAL = radioRefreshIntervalMillis()
    }

    /**
     * Fires when output is about to switch to the speaker, for example when headphones are
     * unplugged, and pauses whichever player matches currentInfo.
     */
    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            pauseCurrentPlayer()
        }
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot? {
        // Only this app's own package gets a browsable root; any other client gets null and is
        // refused.
        return if (clientPackageName == packageName) {
            BrowserRoot(getString(R.string.app_name), null)
        } else null
    }

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>?>) {
        // No browsable items are offered, so every load returns null.
        result.sendResult(null)
    }

    override fun onCreate() {
        super.onCreate()
        // These three fields must be ready before initComponents, because the session callbacks
        // and the focus helpers read them.
        mediaPlaybackProvider = CnaApplication.getInstance(this).mediaPlaybackProvider
        mediaNotificationManager = PlaybackNotifier(this)
        audioManager = getAudioManager()
        initComponents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tears everything down: it releases both players and the session, unregisters the
        // receiver that initComponents always registers, and cancels both coroutines.
        stopAllPlayback()
        mediaSession?.release()
        unregisterReceiver(noisyReceiver)
        // This is the same id that showPauseNotification passes to startForeground, so the
        // playback notification is removed here.
        NotificationManagerCompat.from(this).cancel(412)
        radioJob?.cancel()
        loadingJob?.cancel()
        abandonAudioFocus()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start request promotes the service to the foreground at once with the pause-style
        // notification, and the service is not restarted if the system kills it.
        showPauseNotification()
        return START_NOT_STICKY
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        // When the system reports that the foreground-service time limit has been reached, the
        // service stops itself.
        stopSelf()
    }

    private fun initAudioFocus() {
        audioManager = getAudioManager()
        audioFocusChangedListener = AudioManager.OnAudioFocusChangeListener {
            onAudioFocusChange(it)
        }
    }

    private fun onAudioFocusChange(focusChange: Int) {
        // All three loss kinds pause playback, and focus gains are ignored, so playback does not
        // resume by itself once focus comes back.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS -> pauseCurrentPlayer()
        }
    }

    private fun initExoPlayer() {
        val callback = object : PlaybackManager.PlaybackCallback {
            override fun onCompleted() {
                setPlaybackState(PlaybackStateCompat.STATE_STOPPED)
            }

            override fun onPlaybackStateChanged(state: Int) {
                setStateWithDelayLoading(state)
            }
        }
        exoPlayerManager = PlaybackManager(
            context = this,
            callback = callback
        )
    }

    private fun initMediaSession() {
        val mediaSessionCallback = object : MediaSessionCompat.Callback() {
            override fun onStop() {
                super.onStop()
                // Stopping releases both players and drops the foreground notification completely,
                // not just detaching it.
                if (currentInfo != null) {
                    stopAllPlayback()
                    setPlaybackState(PlaybackStateCompat.STATE_STOPPED)
                    stopForegroundNotification(true)
                }
            }

            override fun onPause() {
                super.onPause()
                if (currentInfo != null) {
                    pauseCurrentPlayer()
                    setPlaybackState(PlaybackStateCompat.STATE_PAUSED)
                    updatePlayNotification()
                }
            }

            override fun onPlay() {
                super.onPlay()
                if (currentInfo != null) {
                    requestAudioFocusAndPlay()
                    mediaSession?.isActive = true
                    showPauseNotification()
                }
            }

            override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
                super.onPlayFromMediaId(mediaId, extras)
                // The mediaId argument is ignored; the item comes from the app-wide provider, and
                // if it has none, nothing happens.
                mediaPlaybackProvider.getCurrentInfo()?.also {
                    currentInfo = it
                    mediaSession?.setMetadata(it.toMetadata())
                    mediaSession?.isActive = true
                    showPauseNotification()
                    requestAudioFocusAndPlay()
                }
            }

            override fun onSeekTo(pos: Long) {
                super.onSeekTo(pos)
                exoPlayerManager.seekTo(pos)
            }

            override fun onSetPlaybackSpeed(speed: Float) {
                super.onSetPlaybackSpeed(speed)
                exoPlayerManager.setSpeed(speed)
            }
        }
        mediaSession =
            MediaSessionCompat(
                applicationContext, "CNA_PLAYBACK",
                ComponentName(applicationContext, MediaButtonReceiver::class.java), null
            )
        // Before anything plays, only play actions are advertised.
        stateBuilder = PlaybackStateCompat.Builder().setActions(
            PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY
        )
        mediaSession!!.setPlaybackState(stateBuilder.build())
        mediaSession!!.setCallback(mediaSessionCallback)
        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON).setClass(
            this, MediaButtonReceiver::class.java
        )
        // Hardware and notification media buttons are routed through MediaButtonReceiver to the
        // callback above, where ACTION_PLAY_PAUSE becomes onPlay or onPause.
        mediaSession?.setMediaButtonReceiver(
            PendingIntent.getBroadcast(
                this, 0,
                mediaButtonIntent, getPendingIntentFlags()
            )
        )
        // Publishing the token lets MediaBrowserCompat clients connect to this session.
        sessionToken = mediaSession!!.sessionToken
    }

    private fun initTritonPlayer() {
        tritonPlayerManager = RadioPlayerController(applicationContext) {
            onTritonStatus(it)
        }
    }

    // Maps the radio player's status codes to media session states
    private fun onTritonStatus(status: Int) {
        when (status) {
            201 -> setPlaybackState(PlaybackStateCompat.STATE_CONNECTING)
            202 -> setPlaybackState(PlaybackStateCompat.STATE_ERROR)
            203 -> setPlaybackState(PlaybackStateCompat.STATE_PLAYING)
            204, 206 -> setPlaybackState(PlaybackStateCompat.STATE_PAUSED)
            205 -> setPlaybackState(PlaybackStateCompat.STATE_STOPPED)
            else -> setPlaybackState(PlaybackStateCompat.STATE_NONE)
        }
    }

    private fun pauseCurrentPlayer() {
        currentInfo?.let {
            // Radio pausing also stops metadata polling; on-demand pausing goes through the
            // PlaybackManager.
            if (it.isRadio) pauseRadio()
            else pauseExoPlayer()
        }
    }

    private fun pauseExoPlayer() {
        exoPlayerManager.stop()
    }

    private fun pauseRadio() {
        tritonPlayerManager.pause()
        radioJob?.cancel()
    }


    private fun registerNoisyReceiver() {
        val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        registerReceiver(noisyReceiver, filter)
    }

    fun setPlaybackState(
        state: Int,
        updateNotification: Boolean = true,
        speed: Float = 1.0f
    ) {
        val builder = PlaybackStateCompat.Builder()
        when (state) {
            // The advertised actions follow the state: PLAYING offers pause, and every other state
            // (paused, buffering, error and so on) offers play.
            PlaybackStateCompat.STATE_PLAYING -> builder.setActions(
                PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PAUSE
            )

            else -> builder.setActions(
                PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY
            )
        }
        // A position is reported only for podcasts; radio and other items report
        // PLAYBACK_POSITION_UNKNOWN, so controllers show no progress for them.
        builder.setState(
            state, if (currentInfo?.isPodcast == true)
                exoPlayerManager.position
            else PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN,
            speed, SystemClock.elapsedRealtime()
        )
        mediaSession?.setPlaybackState(builder.build())

        // The notification is refreshed only once metadata has been set, which happens in
        // onPlayFromMediaId, so early player events do not post an empty notification.
        if (updateNotification && mediaSession?.controller?.metadata != null) {
            when {
                state == PlaybackStateCompat.STATE_PLAYING -> showPauseNotification()
                else -> updatePlayNotification()
            }
        }
    }

    private fun setStateWithDelayLoading(state: Int) {
        loadingJob?.cancel()
        loadingJob = null
        // Buffering is shown only if it lasts 500 ms. For example, BUFFERING then PLAYING 300 ms
        // later cancels the pending job, so only PLAYING is published. Any other state is
        // published at once and also cancels a pending buffering state.
        if (state == PlaybackStateCompat.STATE_BUFFERING) {
            loadingJob = Job()
            // The scope is tied to loadingJob so that the cancel above also stops this coroutine;
            // the state itself is posted on the main thread.
            CoroutineScope(Dispatchers.IO + loadingJob!!).launch {
                delay(500)
                withContext(Dispatchers.Main) {
                    setPlaybackState(state)
                }
            }
        } else setPlaybackState(state)
    }

    private fun initComponents() {
        // The session is created first so that sessionToken and the notifications have a session,
        // and the focus listener exists before any play request.
        initMediaSession()
        initTritonPlayer()
        registerNoisyReceiver()
        initAudioFocus()
        initExoPlayer()
    }

    private fun updatePlayNotification() {
        mediaSession?.also {
            // Posts the notification with a play button without calling startForeground, unlike
            // showPauseNotification.
            mediaNotificationManager.showNotification(
                this,
                it,
                NotificationCompat.Action(
                    R.drawable.ic_play_notification,
                    getString(R.string.play),
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        this,
                        PlaybackStateCompat.ACTION_PLAY_PAUSE
                    )
                )
            )
        }
    }

    private fun showPauseNotification() {
        mediaSession?.also {
            val notification = mediaNotificationManager.buildNotification(
                this,
                it,
                NotificationCompat.Action(
                    R.drawable.ic_pause_notification,
                    getString(R.string.pause),
                    MediaButtonReceiver.buildMediaButtonPendingIntent(
                        this,
                        PlaybackStateCompat.ACTION_PLAY_PAUSE
                    )
                )
            )
            // Each call re-promotes the service to the foreground under the same id, replacing the
            // previous notification.
            startForeground(412, notification)
        }
    }

    private fun requestAudioFocusAndPlay() {
        // Nothing is played until onPlayFromMediaId has chosen an item.
        currentInfo ?: return
        if (currentInfo?.isRadio == true) {
            // Radio is started without requesting focus: any running on-demand playback is
            // destroyed, and an earlier focus request is abandoned.
            if (exoPlayerManager.isPlayWhenReady()) exoPlayerManager.destroy()
            audioFocusRequest?.also {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    audioManager.abandonAudioFocusRequest(it)
                } else {
                    audioManager.abandonAudioFocus(audioFocusChangedListener)
                }
            }
            startPlayingRadio()
        } else {
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val attributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
                audioFocusRequest =
                    AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(attributes)
                        .setOnAudioFocusChangeListener(audioFocusChangedListener)
                        .build()
                audioFocusRequest?.let { audioManager.requestAudioFocus(it) }
            } else {
                audioManager.requestAudioFocus(
                    audioFocusChangedListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }
            // Playback starts only if focus is granted; a denied or delayed result leaves both
            // players idle. On success the radio player is destroyed first so that only one source
            // plays.
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                tritonPlayerManager.destroy()
                playExoPlayer()
                setPlaybackState(exoPlayerManager.state)
            }
        }
    }

    private fun startPlayingRadio() {
        tritonPlayerManager.play()
        radioJob?.cancel()
        radioJob = Job()
        // The scope uses radioJob alone, with no dispatcher, so it runs on the default dispatcher
        // until radioJob is cancelled.
        CoroutineScope(radioJob!!).launch {
            var now = Instant.now()
            // The first check waits for the delay that minutesUntil returns for the current
            // instant; after that, checks repeat every RADIO_POLL_INTERVAL.
            delay(minutesUntil(now))
            while (isActive) {
                now = Instant.now()
                val currentRadioMetadata = mediaPlaybackProvider.buildRadioInfo(now)
                val mediaMetadata = mediaSession?.controller?.metadata?.let {
                    MediaPlaybackInfo.fromMetadata(it)
                }
                // Metadata is replaced only if the session still shows the same playbackId but a
                // different value. For example, with the same id and a changed title, the session
                // and notification are updated; if another item has been loaded (a different id)
                // or nothing has changed, nothing happens.
                if (currentRadioMetadata.playbackId == mediaMetadata?.playbackId &&
                    currentRadioMetadata != mediaMetadata
                ) {
                    mediaSession?.setMetadata(currentRadioMetadata.toMetadata())
                    showPauseNotification()
                }
                delay(RADIO_POLL_INTERVAL)
            }
        }
    }

    private fun playExoPlayer() {
        currentInfo?.also {
            // Loads the current item before every play, so resuming after a pause restarts the
            // load from currentInfo.
            exoPlayerManager.load(it)
            exoPlayerManager.play()
        }
    }

    private fun stopForegroundNotification(remove: Boolean) {
        // REMOVE clears the notification, while DETACH leaves it posted but no longer tied to the
        // foreground state.
        if (remove) stopForeground(Service.STOP_FOREGROUND_REMOVE)
        else stopForeground(Service.STOP_FOREGROUND_DETACH)
    }

    private fun stopAllPlayback() {
        // Focus is abandoned before both players are destroyed; radioJob is cancelled inside
        // releaseTritonPlayer.
        abandonAudioFocus()
        releaseTritonPlayer()
        releaseExoPlayer()
    }

    private fun releaseExoPlayer() {
        exoPlayerManager.destroy()
    }

    private fun releaseTritonPlayer() {
        tritonPlayerManager.destroy()
        radioJob?.cancel()
    }

    private fun abandonAudioFocus() {
        // API 26+ abandons the stored request, if any; older versions abandon by listener, which
        // needs initAudioFocus to have run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.also {
                audioManager.abandonAudioFocusRequest(it)
            }
        } else {
            audioManager.abandonAudioFocus(audioFocusChangedListener)
        }
    }
}
