/*
 * Inline text-to-speech player view with a compact listen layout showing total duration, a compact
 * paused layout, a full-width playing layout with seek and speed controls, and an error panel.
 * bindPlayer stores the duration and content id, then loads the content with the relay as
 * listener. The relay feeds state strings back through handlePlayerState, which picks the layout.
 * isPlaying decides whether the time label is written, and isCompact lets a tap on the whole
 * player start playback. Listener registration follows window attach and detach, and attaching
 * also re-reads the manager's state for this content to restore the layout.
 */
package com.zennoren.texttospeech.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.AudioPlayerBinding
import app.player.PlaybackUtils
import com.zennoren.R
import com.zennoren.connectivity_manager.ConnectivityStatus
import com.zennoren.texttospeech.TTSPlayerManager
import io.beyondwords.player.EventListener
import kotlin.math.roundToLong
import io.beyondwords.player.PlayerSettings
import java.text.DecimalFormat
import texttospeech.TextToSpeechAudio

class TTSBeyondWordsInlinePlayerView(
    context: Context,
    attrs: AttributeSet?,

    ) : ConstraintLayout(context, attrs) {

    /**
     * The relay implements this, so one object receives library player events and the reset and
     * connectivity callbacks.
     */
    interface PlayerEventListener : EventListener {
        fun onPlaybackReset()
        fun onConnectivityChanged(connectivityStatus: ConnectivityStatus)
    }

    internal val binding =
        AudioPlayerBinding.bind(inflate(context, R.layout.layout_tts_beyondwords_inline_player, this))

    /**
     * Stays null until bindPlayer; every call goes through ?., so taps before binding do nothing.
     */
    internal var playerManager: TTSPlayerManager? = null
    private var brandTextStyle: TextStyle = TextStyle.CNA

    /**
     * Starts from bindPlayer and is then replaced by the resolved duration in setTimes; formatTime
     * also reads it to choose minute padding.
     */
    private var durationSeconds: Float = 0f
    /**
     * Only showPlayingState sets this and only showListenState clears it, so a pause after playing
     * still lets updateTimeLabel write the position.
     */
    private var isPlaying: Boolean = false
    private var playbackRate: Float = 1.0f
    /**
     * True in the listen and paused layouts, where a tap anywhere on clPlayer also calls play.
     */
    private var isCompact: Boolean = false
    internal var contentId = ""

    /**
     * Drops trailing zeros: 1.0 shows as "1", 1.5 as "1.5", 1.25 as "1.25".
     */
    private val rateFormat = DecimalFormat("#.##")
    /**
     * One instance per view, so the listener removed on detach is the same one that was added on
     * attach.
     */
    private val playerEventListener: PlayerEventListener = PlayerEventRelay(this)
    init {

        binding.ivForward.setOnClickListener { seekForward() }
        binding.ivBackward.setOnClickListener { seekBackward() }
        binding.tvSpeed.setOnClickListener { cycleSpeed() }
        binding.playPauseButton.setOnClickListener {
            playerManager?.play(contentId, playerEventListener)
        }
        binding.clPlayer.setOnClickListener {
            if (isCompact) {
                playerManager?.play(contentId, playerEventListener)
            }
        }
    }

    private fun setContentId(id: String) {
        contentId = id
    }

    private fun setDurationValue(value: Float) {
        durationSeconds = value
    }

    private fun setTTSPlayerManager(manager: TTSPlayerManager) {
        playerManager = manager
        // Loads at once with the current contentId, so the id must already be set; bindPlayer sets
        // it first.
        manager.loadContent(contentId, playerEventListener)
    }

    internal fun setTimes(settings: PlayerSettings) {
        durationSeconds = PlaybackUtils.resolveDuration(settings).toFloat()
    }

    fun showPausedState(settings: PlayerSettings) {
        with(binding) {
            val params = clPlayer.layoutParams
            params.width = LayoutParams.WRAP_CONTENT
            clPlayer.layoutParams = params

            isCompact = true
            tvAiGeneratedAudio.isVisible = true
            tvSpeed.isVisible = false
            tvIndicator.isVisible = true
            tvIndicator.setText(R.string.tts_continue_listening)
            playPauseButton.setImageResource(R.drawable.ic_tts_play)
            ivBackward.isVisible = false
            ivForward.isVisible = false
            // Writes nothing unless isPlaying is true, so pausing straight from the listen layout
            // keeps the duration text.
            updateTimeLabel(settings)
            tvPlayHead.setTextAppearance(R.style.CnaTextAppearance_TTS_PausedDuration)
        }
    }

    fun showPlayingState(settings: PlayerSettings) {
        with(binding) {
            val params = clPlayer.layoutParams
            params.width = LayoutParams.MATCH_PARENT
            clPlayer.layoutParams = params

            isCompact = false
            isPlaying = true
            tvAiGeneratedAudio.isVisible = true
            tvSpeed.isVisible = true
            updateSpeedLabel(settings)
            tvIndicator.isVisible = false
            playPauseButton.setImageResource(R.drawable.ic_tts_pause)
            ivBackward.isVisible = true
            ivForward.isVisible = true
            updateTimeLabel(settings)
            tvPlayHead.setTextAppearance(R.style.CnaTextAppearance_TTS_PlayingDuration)
        }
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added on every attach and removed on every detach, so the manager holds the listener
        // only while the view is on screen.
        playerManager?.addEventListener(playerEventListener)

        playerManager?.let { manager ->
            val settings = manager.getSettings(contentId)
            // Null settings mean the manager has nothing for this content yet, and the current
            // layout is left unchanged.
            if (settings != null) {
                val state = manager.getPlayerState(contentId)
                // A missing state becomes "", which falls to the else branch and only refreshes
                // the time label.
                handlePlayerState(state?.description ?: "", settings)
                setTimes(settings)
                updateSpeedLabel(settings)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        playerManager?.removeEventListener(playerEventListener)
    }

    fun resetToListenState() {
        showListenState()
    }

    fun onPlaybackCompleted() {
        showListenState()
    }

    fun seekBackward() {
        playerManager?.rewind()
    }

    fun seekForward() {
        playerManager?.fastForward()
    }

    fun bindPlayer(textToSpeech: TextToSpeechAudio, ttsPlayerManager: TTSPlayerManager) {
        // A null duration becomes 0 and a null id becomes "".
        setDurationValue(textToSpeech.audioDuration ?: 0f)
        setContentId(textToSpeech.audioId ?: "")
        setTTSPlayerManager(ttsPlayerManager)
    }

    internal fun handlePlayerState(
        state: String,
        settings: PlayerSettings,
    ) {
        // Matches the state string against BeyondWordsPlayerState descriptions; any unlisted state
        // only refreshes the time label.
        when (state) {
            BeyondWordsPlayerState.PLAY.description -> {
                showPlayingState(settings)
            }

            BeyondWordsPlayerState.PAUSE.description -> {
                showPausedState(settings)
            }

            BeyondWordsPlayerState.MEDIA_READY.description -> {
                showListenState()
            }

            BeyondWordsPlayerState.COMPLETED.description -> {
                onPlaybackCompleted()
            }

            BeyondWordsPlayerState.LOAD_FAILED.description -> {
                // Hides the whole root, not just the player row, so this view's error panel is
                // hidden as well.
                binding.root.isVisible = false
            }

            BeyondWordsPlayerState.PLAYBACK_ERROR.description -> {
                showError()
            }

            else -> {
                updateTimeLabel(settings)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun updateSpeedLabel(settings: PlayerSettings) {
        // A missing rate is shown and kept as 1.
        playbackRate = settings.playbackRate ?: 1.0f
        binding.tvSpeed.text = "${rateFormat.format(playbackRate)} x"
    }

    @SuppressLint("SetTextI18n")
    internal fun updateTimeLabel(settings: PlayerSettings) {
        if (isPlaying) {
            binding.tvPlayHead.text =
                "${formatTime(settings.currentTime)} / ${
                    formatTime(
                        PlaybackUtils.resolveDuration(
                            settings
                        )
                    )
                }"
        }
    }

    /**
     * Only showListenState makes clPlayer visible again and hides the error panel.
     */
    internal fun showError() {
        with(binding) {
            isCompact = false
            tvAiGeneratedAudio.isVisible = false
            clPlayer.isVisible = false
            clTtsError.isVisible = true
        }
    }

    fun getBrandTextStyle(): TextStyle {
        return brandTextStyle
    }

    fun setBrandTextStyle(value: TextStyle) {
        brandTextStyle = value
    }

    internal fun formatTime(seconds: Float?): String {
        // Example: 125.6 s rounds to 126, giving 2 min and 6 s, so the result is "2:06" for a clip
        // under 600 s and "02:06" for a longer one.
        val total = (seconds ?: 0f).roundToLong()
        val minutes = total / 60
        val secs = total % 60
        // Minutes get two digits once the whole clip runs ten minutes or longer
        val h = if (durationSeconds < 600f) 1 else 2
        return "${
            minutes.toString().padStart(
                h,
                '0'
            )
        }:${secs.toString().padStart(2, '0')}"
    }

    /**
     * Examples: null or 0 gives "", 45.4 gives "45 sec", 59.6 gives "60 sec" because 59.6/60 is
     * below 1, and 90 gives 1.5, which rounds to "2 min".
     */
    fun formatDuration(seconds: Float?): String {
        return when {
            (seconds ?: 0f) <= 0 -> ""
            (seconds ?: 0f) / 60 >= 1 -> "${((seconds ?: 0f) / 60).roundToLong()} min"
            else -> "${seconds?.roundToLong()} sec"
        }
    }

    fun cycleSpeed() {
        // The manager chooses the new rate; the label changes only when the next player event
        // reaches updateSpeedLabel through the relay.
        playerManager?.updatePlaybackRate()
    }

    fun showListenState() {
        with(binding) {

            val params = clPlayer.layoutParams
            params.width = LayoutParams.WRAP_CONTENT
            clPlayer.layoutParams = params
            isPlaying = false
            isCompact = true
            clPlayer.isVisible = true
            clTtsError.isVisible = false
            tvAiGeneratedAudio.isVisible = false
            tvSpeed.isVisible = false
            tvIndicator.isVisible = true
            tvIndicator.setText(R.string.tts_listen)
            playPauseButton.setImageResource(R.drawable.ic_tts_play)
            // A zero duration passes this check, and formatDuration turns it into "", which leaves
            // the duration label empty.
            if (durationSeconds >= 0f) {
                tvPlayHead.text = formatDuration(durationSeconds)
            }
            ivBackward.isVisible = false
            ivForward.isVisible = false
            tvPlayHead.setTextAppearance(R.style.CnaTextAppearance_TTS_Duration)
        }
    }

    /**
     * Returns the same relay that the manager registers, so outside callers reach the same
     * handlers.
     */
    fun getPlayerEventListener(): PlayerEventListener {
        return playerEventListener
    }
}
