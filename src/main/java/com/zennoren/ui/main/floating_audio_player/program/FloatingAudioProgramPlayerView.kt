/*
 * Wraps the inflated audio-program player layout in a draggable floating view and exposes show,
 * hide, loading and play/pause controls. Close, forward and thumbnail taps are wired straight to
 * the bound views. The swipe-dismiss callback is stored in a field and fired from the inherited
 * dismiss hook. Playback state is pushed in by the caller through bindPlayPause, which must be
 * called again on every state change.
 */
package com.zennoren.ui.main.floating_audio_player.program

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.binding.FloatingAudioPlayerBinding
import ui.floating.DraggableFloatingView
import app.util.loadImage

class FloatingAudioProgramPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DraggableFloatingView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view.
     */
    private val binding: FloatingAudioPlayerBinding =
        FloatingAudioPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    private var onSwipeDismiss: (() -> Unit)? = null

    var audioProgramDuration: Long = 0
    private var isMiniAudioProgramPlayerEnabled: Boolean = false

    init {
        // A swipe dismissal hides the player and notifies the registered listener
        setOnDismissListener {
            // Set before the callback runs, so isHidden already returns true inside it; with no
            // callback registered, a swipe only hides the player.
            visibility = View.INVISIBLE
            onSwipeDismiss?.invoke()
        }
    }

    fun setIsMiniAudioProgramPlayerEnabled(enabled: Boolean) {
        isMiniAudioProgramPlayerEnabled = enabled
    }

    fun hide() {
        fadeOut()
        visibility = View.INVISIBLE
    }

    fun show() {
        visibility = View.VISIBLE
        updatePositionLater()
    }

    /**
     * GONE also counts as hidden, although this class itself only ever sets VISIBLE or INVISIBLE.
     */
    fun isHidden(): Boolean = visibility == View.INVISIBLE || visibility == View.GONE

    fun setOnCloseListener(onClose: () -> Unit) =
        binding.ivClosePlayer.setOnClickListener { onClose.invoke() }

    fun setOnForwardListener(onForward: () -> Unit) =
        binding.ivFwPlayer.setOnClickListener { onForward.invoke() }

    fun setOnSwipeDismissListener(onSwipeDownListener: () -> Unit) {
        onSwipeDismiss = onSwipeDownListener
    }

    fun setOnThumbnailClick(onClick: () -> Unit) =
        binding.ivPlayerLogo.setOnClickListener { onClick.invoke() }

    fun loadLogo(url: String?) = binding.ivPlayerLogo.loadImage(url)

    fun setLoading(isLoading: Boolean) = binding.run {
        if (isLoading) {
            ivPlayPausePlayer.isVisible = false
            pbPlayerLoading.isVisible = true
        } else {
            pbPlayerLoading.isVisible = false
            ivPlayPausePlayer.isVisible = true
        }
    }

    fun bindPlayPause(isPlaying: Boolean, onPlay: () -> Unit, onPause: () -> Unit) {
        binding.run {
            ivPlayPausePlayer.isSelected = isPlaying
            // The listener captures isPlaying at bind time: if bound with true, every tap calls
            // onPause until bindPlayPause is called again with false.
            flPlayerButtons.setOnClickListener { if (isPlaying) onPause.invoke() else onPlay.invoke() }
        }
    }

    fun refresh() = updatePosition()
}
