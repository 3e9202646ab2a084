/*
 * Hosts the radio player layout inside a draggable floating view and offers show, hide, loading
 * and play/pause controls. Close and thumbnail taps go straight to the bound views. The
 * swipe-dismiss callback is stored and fired from the inherited dismiss hook after the view is
 * made invisible. Playback state comes from the caller through bindPlayPause, which must be
 * repeated whenever playback changes.
 */
package com.zennoren.ui.main.floating_audio_player.radio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.binding.FloatingRadioPlayerBinding
import ui.floating.DraggableFloatingView
import app.util.loadImage

class FloatingRadioPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DraggableFloatingView(context, attrs, defStyleAttr) {

    private val binding: FloatingRadioPlayerBinding =
        FloatingRadioPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    private var onSwipeDismiss: (() -> Unit)? = null

    private var isMiniRadioPlayerEnabled: Boolean = false

    init {
        // A swipe dismissal hides the player and notifies the registered listener
        setOnDismissListener {
            visibility = View.INVISIBLE
            onSwipeDismiss?.invoke()
        }
    }

    fun setIsMiniRadioPlayerEnabled(enabled: Boolean) {
        isMiniRadioPlayerEnabled = enabled
    }

    fun hide() {
        fadeOut()
        // INVISIBLE is set after the inherited fadeOut call, so isHidden is true as soon as this
        // returns.
        visibility = View.INVISIBLE
    }

    fun show() {
        visibility = View.VISIBLE
        updatePositionLater()
    }

    fun isHidden(): Boolean = visibility == View.INVISIBLE || visibility == View.GONE

    fun setOnCloseListener(onClose: () -> Unit) =
        binding.ivClosePlayer.setOnClickListener { onClose.invoke() }

    fun setOnSwipeDismissListener(onSwipeDownListener: () -> Unit) {
        onSwipeDismiss = onSwipeDownListener
    }

    fun setOnThumbnailClick(onClick: () -> Unit) =
        binding.ivPlayerLogo.setOnClickListener { onClick.invoke() }

    fun loadLogo(url: String?) = binding.ivPlayerLogo.loadImage(url)

    /**
     * Swaps the progress bar and the play/pause button so that exactly one of them is visible.
     */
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
            // The tap direction is fixed by isPlaying at bind time; if bound with false, each tap
            // calls onPlay until the view is rebound.
            flPlayerButtons.setOnClickListener { if (isPlaying) onPause.invoke() else onPlay.invoke() }
        }
    }

    fun refresh() = updatePosition()
}
