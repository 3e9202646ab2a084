/*
 * Binds a story's video into a recycled list row in one of three ways. It asks a caller-supplied
 * callback for the docking state of the thumbnail and container, then shows a picture-in-picture
 * placeholder when the video is floating, or a thumbnail with a play icon when it can play inline.
 * Every other case goes to the subclass's onVideoUnavailable fallback. Subclasses supply the
 * concrete views and image URLs through abstract properties, which bindVideo reads on each call.
 * The companion click handlers are what the bound listeners call: the play icon starts embedded
 * playback through the state's play action, and a thumbnail click hands the story to the item
 * listener.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.util.isNotNullOrEmpty
import app.util.loadImageWithFallbackOrHide
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.zennoren.util.ArticleEmbedWebView
import com.google.android.material.imageview.ShapeableImageView

/**
 * Base ViewHolder for video stories that support floating / embedded playback.
 *
 * Subclasses provide view references via abstract properties.
 * This class handles the common logic of binding floating video state to views.
 */
abstract class BaseVideoStoryViewHolder(
    private val view: View,
    private val listener: LandingViewHolder.ItemClickListener,
    private val allowEmbed: Boolean = true,
    private val autoPlay: Boolean = true
) : VideoItemHolder(view, listener, allowEmbed, autoPlay) {

    abstract val thumbnailView: ShapeableImageView
    abstract val videoContainer: FrameLayout
    abstract val primaryImageView: AppCompatImageView
    abstract val secondaryImageView: AppCompatImageView
    /**
     * Optional; when null, bindVideo skips every visibility change to it.
     */
    abstract val webView: ArticleEmbedWebView?
    abstract val videoThumbnailUrl: String?
    abstract val videoPlaceholderUrl: String?

    /** Called when the video cannot be bound through the floating window logic. */
    abstract fun onVideoUnavailable(video: Story.Video)

    /**
     * Binds the video story to views using the shared floating video logic.
     */
    fun bindVideo(
        getFloatingWindowState: ((View, FrameLayout, Story) -> CnaFloatingWindowView.DockingState)?,
        adapterPosition: Int
    ) {
        // Nothing is bound, and onVideoUnavailable is not called, when there is no story or the
        // story has no video.
        story?.video?.let { video ->
            val thumbnail = thumbnailView
            val container = videoContainer
            val wv = webView
            val primary = primaryImageView
            val secondary = secondaryImageView
            val thumbUrl = videoThumbnailUrl
            val placeholderUrl = videoPlaceholderUrl

            // Reads story into a local so the null check holds for the uses below, including the
            // lambdas that capture it.
            val s = story
            if (s == null) {
                onVideoUnavailable(video)
                return@let
            }
            val getState = getFloatingWindowState
            if (getState == null) {
                onVideoUnavailable(video)
                return@let
            }
            // The container is tagged with the adapter position before the callback runs, so it
            // already carries the current position when the callback receives it.
            container.tag = adapterPosition
            val state = getState.invoke(thumbnail, container, s)
            when {
                // While the video plays in the floating window, the row shows a placeholder image
                // whose clicks are consumed, and the web view and both play icons are hidden.
                state.isFloating() -> {
                    thumbnail.isVisible = true
                    thumbnail.setImageResource(R.drawable.img_media_playing_pip_message)
                    thumbnail.setOnClickListener { onPipPlaceholderClick(it) }
                    wv?.isVisible = false
                    primary.isVisible = false
                    secondary.isVisible = false
                }
                state.canPlayInline() -> {
                    // The secondary icon is picked only when embedding is enabled and an embed id
                    // is present; for example, a status of true with an empty id falls back to the
                    // primary icon.
                    val useSecondary = s.video?.embededVideoStatus == true && s.video!!.embededVideoId.isNotNullOrEmpty()
                    val playIcon = if (useSecondary) secondary else primary
                    // Subclasses may pass one view for both icons; toggling both would let the
                    // second assignment win, so that single icon is simply shown.
                    if (primary != secondary) {
                        secondary.isVisible = useSecondary
                        primary.isVisible = !useSecondary
                    } else {
                        primary.isVisible = true
                    }
                    thumbnail.loadImageWithFallbackOrHide(primaryUrl = thumbUrl, fallbackUrl = placeholderUrl)
                    // Clears views that an earlier bind of this recycled holder left in the
                    // container.
                    container.removeAllViews()
                    playIcon.setOnClickListener { onEmbedVideoClick(thumbnail, playIcon, state, it) }
                    thumbnail.setOnClickListener { onFloatingVideoClick(this, s, it) }
                    thumbnail.isVisible = true
                    wv?.isVisible = false
                }
                else -> {
                    // Any state that is neither floating nor inline-playable goes to the subclass
                    // fallback.
                    onVideoUnavailable(video)
                }
            }
            return
        }
    }

    companion object {
        /** Consumes clicks on the placeholder shown while the video plays in the floating window. */
        fun onPipPlaceholderClick(@Suppress("UNUSED_PARAMETER") view: View) { }

        /** Consumes clicks on the thumbnail once the embedded video has started. */
        fun onHiddenThumbnailClick(@Suppress("UNUSED_PARAMETER") view: View) { }

        /**
         * Hides the thumbnail and play icon and turns later thumbnail clicks into no-ops before
         * running the play action, so a thumbnail click no longer opens the story once playback
         * starts.
         */
        fun onEmbedVideoClick(
            thumbnail: ShapeableImageView,
            playIcon: AppCompatImageView,
            state: CnaFloatingWindowView.DockingState,
            @Suppress("UNUSED_PARAMETER") v: View
        ) {
            thumbnail.isVisible = false
            playIcon.isVisible = false
            thumbnail.setOnClickListener { onHiddenThumbnailClick(it) }
            state.playAction().invoke()
        }

        /**
         * The nested companion can read the holder's private listener, which receives the story.
         */
        fun onFloatingVideoClick(holder: BaseVideoStoryViewHolder, story: Story, @Suppress("UNUSED_PARAMETER") v: View) {
            holder.listener.onItemAction(story)
        }
    }
}
