/*
 * Shows one onboarding media item in a single inflated layout, as a still image or drawable in the
 * image view or as a video in the player view, and switches which of the two is visible. The
 * player comes from PlayerCache when the view is built and starts fully transparent. showMedia
 * picks the light or dark variant by day mode and routes to showImage, showVideo or showDrawable.
 * play and pause only toggle playWhenReady, so playback needs both a prepared player and a call to
 * play.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.zennoren.onboarding.model.MediaType
import app.binding.MediaLoaderViewBinding
import androidx.media3.common.MediaItem
import app.onboarding.model.OnBoardingMediaItem
import ui.onboarding.PlayerCache
import app.util.isDayMode
import app.util.loadImage
import app.util.loadResource
import app.util.reportException

class MediaLoaderView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {
    val binding: MediaLoaderViewBinding =
        MediaLoaderViewBinding
            .inflate(LayoutInflater.from(context), this)

    /**
     * The lambda passed to getOrCreatePlayer runs fadeInPlayer, raising the player view from the
     * alpha of 0 set below.
     */
    val player: ExoPlayer = PlayerCache.getOrCreatePlayer(context) {
        fadeInPlayer(binding)
    }.also { binding.playerView.player = it }.apply {
        // Alpha starts at 0, so the video stays invisible even after showVideo makes the player
        // view VISIBLE, until fadeInPlayer runs.
        binding.playerView.alpha = 0f
    }

    private fun fadeInPlayer(binding: MediaLoaderViewBinding) {
        // Animates alpha to 1 over 300 ms.
        binding.playerView.animate()
            .alpha(1f)
            .setDuration(300)
            .start()
    }

    /**
     * Always loads into this view's own player field, so each call replaces whatever source that
     * player had. showVideo only calls it with a non-null URL.
     */
    fun createPlayer(url: String?): ExoPlayer {
        val mediaSource = ProgressiveMediaSource.Factory(PlayerCache.getDataSourceFactory(context, url))
            .createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        player.setMediaSource(mediaSource)
        return player
    }

    fun showImage(url: String?) {
        binding.ivImage.visibility = View.VISIBLE
        binding.playerView.visibility = View.GONE
        url?.let { binding.ivImage.loadImage(it) }
    }

    fun showMedia(onBoardingMediaItem: OnBoardingMediaItem) {
        if (context.isDayMode()) {
            when (onBoardingMediaItem.lightModeMediaType) {
                MediaType.IMAGE -> showImage(onBoardingMediaItem.lightModeMediaUrl)
                MediaType.VIDEO -> showVideo(onBoardingMediaItem.lightModeMediaUrl)
                // For DRAWABLE the pair's first element is the light resource and its second is
                // the dark one. A null pair leaves the image view shown with its old content.
                MediaType.DRAWABLE -> showDrawable(onBoardingMediaItem.mediaDrawable?.first)
            }
        } else {
            when (onBoardingMediaItem.darkModeMediaType) {
                MediaType.IMAGE -> showImage(onBoardingMediaItem.darkModeMediaUrl)
                MediaType.VIDEO -> showVideo(onBoardingMediaItem.darkModeMediaUrl)
                MediaType.DRAWABLE -> showDrawable(onBoardingMediaItem.mediaDrawable?.second)
            }
        }
    }

    fun showDrawable(@DrawableRes resource: Int?) {
        binding.ivImage.visibility = View.VISIBLE
        binding.playerView.visibility = View.GONE
        resource?.let { binding.ivImage.loadResource(it) }
    }

    fun showVideo(url: String?) {
        binding.ivImage.visibility = View.GONE
        binding.playerView.visibility = View.VISIBLE
        url?.let {
            try {
                // A cached player is reused only when its current item's URI string equals url
                // exactly. Otherwise the URL is loaded into this view's player.
                val player = PlayerCache.getCachedPlayer(it)
                    ?.takeIf { cached -> cached.currentMediaItem?.localConfiguration?.uri?.toString() == it }
                    ?: createPlayer(it)
                player.prepare()

                // Stores whichever player was chosen under url, so the next showVideo for the same
                // URL can find it.
                PlayerCache.putPlayer(it, player)
            } catch (e: Exception) {
                e.reportException()
            }
        }
    }

    fun pause(){
        player.playWhenReady = false
    }

    fun play(){
        player.playWhenReady = true
    }
}
