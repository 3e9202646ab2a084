/*
 * Keeps one BeyondWords PlayerView for one content id at a time and drives it on behalf of the
 * inline player. loadContent releases any earlier player, builds settings for the new id and
 * creates a fresh view. It then attaches the internal event listener, the analytics helper's
 * listener and the caller's listener. The internal listener copies each player event into the
 * time, duration, rate, state and playing fields that play, the seek methods and the getters read.
 * Connectivity is collected on analyticsScope and passed to the inline player listener. release
 * ends the analytics session and drops the view.
 */
package com.zennoren.texttospeech

import android.content.Context
import android.content.SharedPreferences

import com.zennoren.analytics.AnalyticsManager
import com.zennoren.connectivity_manager.ConnectivityStatus
import com.zennoren.content.model.SDKConfigType
import com.zennoren.di.App
import com.zennoren.texttospeech.helpers.BeyondWordsAnalyticsHelper
import com.zennoren.texttospeech.view.BeyondWordsPlayerState
import com.zennoren.texttospeech.view.PlaybackRate
import com.zennoren.texttospeech.view.TTSBeyondWordsInlinePlayerView
import com.zennoren.util.isSdkEnabled

import app.connectivity.ConnectivityMonitor

import io.beyondwords.player.PlayerEvent
import io.beyondwords.player.PlayerSettings
import io.beyondwords.player.PlayerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import io.beyondwords.player.EventListener

import app.player.PlaybackUtils

import player.PlayerSettingsFactory

class TTSPlayerManager constructor(
        private val context: Context,
        private val analyticsManager: AnalyticsManager,
        private val analyticsScope: CoroutineScope,
        @App
        private val sharedPreferences: SharedPreferences,
        private val connectivityManagerHelper: ConnectivityMonitor
) {

    interface TtsListener

    /**
     * Called on every PLAY event before the state fields change; addPlayListener ignores an
     * instance that is already registered.
     */
    fun interface PlayListener {
        fun onPlay()
    }

    private var playerView: PlayerView? = null
    private val defaultListener: TtsListener? = null

    private var playing = false

    private var currentTime = 0.0f
    private var duration = 0.0f

    private var seeking = false
    private var startTime = 0f

    private var playerState: BeyondWordsPlayerState? = null
    private var settings: PlayerSettings? = null
    /**
     * Passes every analytics helper callback to each listener registered through
     * addAnalyticsListener, reading the list when the callback fires.
     */
    private val analyticsListener = BeyondWordsAnalyticsHelper.AnalyticsListener { state, contentId, position ->
        analyticsListeners.forEach { it.onAnalytics(state, contentId, position) }
    }

    private val analyticsListeners = arrayListOf<BeyondWordsAnalyticsHelper.AnalyticsListener>()
    private val analyticsHelper = BeyondWordsAnalyticsHelper(analyticsManager, analyticsScope, analyticsListener)
    private val playListeners = arrayListOf<PlayListener>()
    private var inlinePlayerListener: TTSBeyondWordsInlinePlayerView.PlayerEventListener? = null
    /**
     * Stays NETWORK_LOST until the init coroutine reads the monitor's current status; load checks
     * it to decide whether to load the view at all.
     */
    private var connectivityStatus: ConnectivityStatus = ConnectivityStatus.NETWORK_LOST
    /**
     * An empty id means nothing is loaded; releasePlayer resets it to this, and play and
     * loadContent reject blank ids, so it never matches a real request.
     */
    private var contentId: String = ""
    private var playbackRate = 1.0f

    /**
     * The status is read once before collecting so a value is known before the flow emits; later
     * values are applied on the main dispatcher before reaching the inline listener.
     */
    init {
        analyticsScope.launch {
            connectivityStatus = connectivityManagerHelper.status
            connectivityManagerHelper.statusFlow.collect {
                withContext(Dispatchers.Main) {
                    connectivityStatus = it
                    inlinePlayerListener?.onConnectivityChanged(it)
                }
            }
        }
    }

    private val eventListener = object : EventListener {
        // Duration, settings, playback rate and current time are refreshed on every event of any
        // type; the current time is left alone while a seek is running so the seek's own position
        // is not overwritten.
        override fun onPlayerEvent(event: PlayerEvent, settings: PlayerSettings) {
            duration = PlaybackUtils.resolveDuration(settings)
            this@TTSPlayerManager.settings = settings
            if (!seeking) {
                currentTime = settings.currentTime ?: 0f
            }
            playbackRate = settings.playbackRate ?: 1f
            // The event type string is matched against each state's description; unmatched types
            // only refresh the fields above.
            when (event.type) {
                BeyondWordsPlayerState.PLAY.description -> {
                    playListeners.forEach { it.onPlay() }
                    playerState = BeyondWordsPlayerState.PLAY
                    playing = true
                }
                BeyondWordsPlayerState.PAUSE.description -> {
                    playerState = BeyondWordsPlayerState.PAUSE
                    playing = false
                }
                // Media becoming ready records in preferences that the wizard was shown.
                BeyondWordsPlayerState.MEDIA_READY.description -> {
                    defaultListener
                    updateWizardShown(true)
                    playerState = BeyondWordsPlayerState.MEDIA_READY
                    playing = false
                }
                BeyondWordsPlayerState.COMPLETED.description -> {
                    playerState = BeyondWordsPlayerState.COMPLETED
                    playing = false
                }
                BeyondWordsPlayerState.LOAD_FAILED.description -> {
                    playerState = BeyondWordsPlayerState.LOAD_FAILED
                    playing = false
                }
                BeyondWordsPlayerState.PLAYBACK_ERROR.description -> {
                    playerState = BeyondWordsPlayerState.PLAYBACK_ERROR
                    playing = false
                }
                else -> {
                    // Ignored.
                }
            }
        }
    }

    private fun updateWizardShown(value: Boolean) {
        setTtsWizardShown(value)
    }

    fun updatePlaybackRate() {
        applyPlaybackRate()
    }

    private fun applyPlaybackRate() {
        // Snaps the stored rate to a known PlaybackRate speed before applying it to the view.
        val playbackRate = PlaybackRate.findBySpeed( playbackRate).speed
        playerView?.setPlaybackRate(playbackRate)
    }

    fun pause() {
        setPausedState()
    }

    private fun setPausedState() {
        playerView?.setPlaybackState(PLAYBACK_PAUSED)
    }

    /**
     * Toggles playback: it loads when the id differs or no view exists, then plays when not
     * playing and pauses otherwise.
     */
    fun play(cnaId: String, listener: EventListener) {
        if (!PlaybackUtils.isEnabled()) {
            return
        }

        if (cnaId.isBlank()) {
            timber.log.Timber.e("Error in TextToSpeechPlayerManager : content id should not be blank")
            return
        }

        // For example, a first play("a") loads "a" and plays because playing starts false; once
        // the PLAY event sets playing to true, a second play("a") pauses instead.
        if (cnaId != contentId || playerView == null) {
            loadContent(cnaId, listener)
        }

        if (!playing) {
            setPlayingState()
        }
        else {
            setPausedState()
        }
    }

    private fun setPlayingState() {
        playerView?.setPlaybackState(PLAYBACK_PLAYING)
    }

    fun release() {
        releasePlayer()
    }

    fun addAnalyticsListener(listener: BeyondWordsAnalyticsHelper.AnalyticsListener) {
        analyticsListeners.add(listener)
    }

    fun removeAnalyticsListener(listener: BeyondWordsAnalyticsHelper.AnalyticsListener) {
        analyticsListeners.remove(listener)
    }

    fun addPlayListener(listener: PlayListener) {
        if (playListeners.contains(listener)) {
            return
        }

        playListeners.add(listener)
    }

    fun removePlayListener(listener: PlayListener) {
        playListeners.remove(listener)
    }

    /**
     * Listeners are notified and the session ended with the last known time before the listeners
     * are detached and the view released. settings, startTime and playbackRate are not reset, but
     * the getters hide stale settings because contentId becomes empty.
     */
    private fun releasePlayer() {
        if (playerView == null) {
            return
        }

        inlinePlayerListener?.onPlaybackReset()
        analyticsHelper.endSession(currentTime)
        removeEventListener(eventListener)
        removeEventListener(analyticsHelper.playerListener)
        playerView?.release()
        playerView = null
        playing = false
        playerState = null
        currentTime = 0.0f
        duration = 0.0f
        seeking = false
        contentId = ""
    }

    fun rewind() {
        rewindPlayback()
    }

    /**
     * Steps back 10 seconds and stops at 0, so a current time of 4.0 seeks to 0.0; the analytics
     * helper gets both the old and the new position.
     */
    private fun rewindPlayback() {
        if (seeking) {
            return
        }
        seeking = true
        val position = currentTime - 10.0f
        val newTime = if (position < 0.0f) 0.0f else position
        analyticsHelper.onSeek(currentTime, newTime)
        playerView?.setCurrentTime(newTime)
        seeking = false
    }

    fun fastForward() {
        fastForwardPlayback()
    }

    /**
     * Steps forward 10 seconds but no further than the known duration, so 95.0 with a duration of
     * 100.0 seeks to 100.0.
     */
    private fun fastForwardPlayback() {

        if (seeking) {
            return
        }
        seeking = true
        val position = currentTime + 10.0f
        val newTime = if (position > duration) duration else position
        analyticsHelper.onSeek(currentTime, newTime)
        playerView?.setCurrentTime(newTime)
        seeking = false
    }

    fun setTtsWizardShown(shown: Boolean) {
        sharedPreferences.edit().putBoolean(TTS_WIZARD_SHOWN_KEY, shown).apply()
    }

    /**
     * Removing the same instance first keeps an inline player listener from being attached twice.
     * The field keeps the latest one for connectivity and reset callbacks. With no view yet, only
     * the field is updated.
     */
    fun addEventListener(listener: EventListener) {
        (listener as? TTSBeyondWordsInlinePlayerView.PlayerEventListener)?.let {
            removeEventListener(listener)
            inlinePlayerListener = it
        }
        playerView?.addEventListener(listener)
    }

    fun removeEventListener(listener: EventListener) {
        if (listener == inlinePlayerListener) {
            inlinePlayerListener = null
        }
        playerView?.removeEventListener(listener)
    }

    /**
     * Returns null unless the id matches the loaded content, so callers never see another item's
     * settings.
     */
    fun getSettings(cnaId: String): PlayerSettings? {
        if (cnaId != contentId) {
            return null
        }

        return settings
    }

    /**
     * Same id check as getSettings; null also means nothing is loaded or no event has arrived yet.
     */
    fun getPlayerState(cnaId: String): BeyondWordsPlayerState? {
        if (cnaId != contentId) {
            return null
        }

        return playerState
    }

    /**
     * The view is created before the listeners are added so they attach to it. When the network is
     * lost, only the inline listener is told, and the view stays unloaded.
     */
    private fun load(settings: PlayerSettings, listener: EventListener) {
        playerView = PlayerView(context)
        addEventListener(eventListener)
        addEventListener(analyticsHelper.playerListener)
        addEventListener(listener)

        if (connectivityStatus == ConnectivityStatus.NETWORK_LOST) {
            inlinePlayerListener?.onConnectivityChanged(connectivityStatus)
        }
        else {
            playerView?.load(settings)
        }
        startTime = 0f
    }

    val isTtsEnabled: Boolean
        get() =  context.isSdkEnabled(SDKConfigType.TTS)

    /**
     * Releases any existing view before load replaces it, so the old listeners and analytics
     * session are closed first.
     */
    private fun reload(settings: PlayerSettings, listener: EventListener) {
        if (playerView != null) {
            releasePlayer()
        }

        load(settings, listener)
    }

    /**
     * Does nothing when this id is already loaded; otherwise it starts from startTime, which load
     * resets to 0.
     */
    fun loadContent(cnaId: String, listener: EventListener) {
        if (!PlaybackUtils.isEnabled()) {
            return
        }

        if (cnaId.isBlank()) {
            timber.log.Timber.e("Error in TextToSpeechPlayerManager : content id should not be blank")
            return
        }

        if (contentId == cnaId && playerView != null) {
            return
        }
        releasePlayer()
        contentId = cnaId
        val settings = PlayerSettingsFactory.createPlayerSettings(contentId = contentId, startTime = startTime)
        reload(settings, listener)
    }

    companion object {
        /**
         * Preferences key written by setTtsWizardShown, including when media becomes ready.
         */
        private const val TTS_WIZARD_SHOWN_KEY = "is_tts_wizard_shown"
        private const val PLAYBACK_PAUSED = "paused"
        private const val PLAYBACK_PLAYING = "playing"
    }
}
