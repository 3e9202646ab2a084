/*
 * Binds a section header card whose image can become an inline video player. bindStoryMedia asks a
 * caller-supplied factory for a docking state for the story held by the base holder, then picks
 * one of three looks. While playing in picture-in-picture, it shows a message image. When
 * playable, it shows the plain or embedded play icon over the story image. Otherwise it only loads
 * the image. Tapping a play icon hides that icon, makes image taps do nothing and then starts
 * playback through the state's callback.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.binding.ArticleHeaderBinding3 as VideoCardBinding
import app.util.inflateView
import app.util.isNotNullOrEmpty
import app.util.loadImage
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.google.android.material.imageview.ShapeableImageView

internal class SectionHeaderStoryViewHolder(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener
) : VideoItemHolder(view, itemClickListener) {

    private val binding: VideoCardBinding = VideoCardBinding.bind(view)

    override fun getImageViews(): List<ShapeableImageView> = listOf(binding.ivImage)

    fun bindStoryMedia(
        floatingWindowFactory: ((View, FrameLayout, Story) -> CnaFloatingWindowView.DockingState)?,
        position: Int
    ) {
        // Reading the story into locals lets the null checks below smart-cast; a property read
        // twice could change in between.
        val video = story?.video
        val story = story
        // Without a playable video the play icons lose the previous bind's handler, and the
        // YouTube icon is hidden. Other views keep whatever the previous bind left.
        if (video == null || story == null || floatingWindowFactory == null) {
            binding.icPlay.setOnClickListener(null)
            binding.icPlay.isClickable = false
            binding.icPlayYt.visibility = View.GONE
            return
        }
        // The docking holder is tagged with the adapter position before the factory sees it, so
        // the factory receives the image view, that tagged frame and the story.
        val windowState = floatingWindowFactory.invoke(
            binding.ivImage,
            binding.dockingWindowHolder.apply { tag = position },
            story
        )
        // Assigned only in the playable branch; the other branches never use it.
        val playerOverlay: AppCompatImageView
        when {
            // Picture-in-picture wins over canPlay, so both play icons are hidden and image taps
            // are swallowed even if canPlay is also true.
            windowState.isPlayingInPip -> {
                binding.ivImage.visibility = View.VISIBLE
                binding.ivImage.setImageResource(R.drawable.img_media_playing_pip_message)
                binding.ivImage.setOnClickListener { onPlaybackImageClick(it) }
                binding.icPlay.visibility = View.GONE
                binding.icPlayYt.visibility = View.GONE
            }
            windowState.canPlay -> {
                // A null status counts as not embedded, so such a video gets the plain play icon
                // even when an id is present.
                val hasEmbededVideo = video.embededVideoStatus == true &&
                    video.embededVideoId.isNotNullOrEmpty()
                playerOverlay = if (hasEmbededVideo) {
                    binding.icPlayYt.visibility = View.VISIBLE
                    binding.icPlay.visibility = View.GONE
                    binding.icPlayYt
                } else {
                    binding.icPlay.visibility = View.VISIBLE
                    binding.icPlayYt.visibility = View.GONE
                    binding.icPlay
                }

                binding.ivImage.loadImage(story.imageUrl)
                // Any child views left in the docking holder are removed before the image and play
                // icon are shown.
                binding.dockingWindowHolder.removeAllViews()
                // The overlay is captured, not taken from the handler's view, so the icon this
                // bind chose is the one hidden on tap.
                playerOverlay.setOnClickListener { onPlayerOverlayClicked(playerOverlay, this, windowState, it) }
                // Until a play icon is tapped, a tap on the image opens the story;
                // onPlayerOverlayClicked later replaces this handler.
                binding.ivImage.setOnClickListener { onStoryClicked(this, story, it) }
                binding.ivImage.visibility = View.VISIBLE
            }
            else -> {
                // When the story can neither play nor is in picture-in-picture, only the image is
                // reloaded; icon visibility and click handlers stay as the previous bind set them.
                binding.ivImage.loadImage(story.imageUrl)
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder {
            val view =
                parent.inflateView(
                    R.layout.luxury_item_section_header_story,
                    attachToRoot
                )
            return SectionHeaderStoryViewHolder(view, itemClickListener)
        }

        private fun onPlayerOverlayClicked(
            view: AppCompatImageView,
            holder: SectionHeaderStoryViewHolder,
            windowState: CnaFloatingWindowView.DockingState,
            it: View
        ) {
            // The image handler is swapped before onPlayClick runs, so a tap on the image after
            // playback starts no longer opens the story.
            view.visibility = View.GONE
            holder.binding.ivImage.setOnClickListener { onEmbedImageClick(it) }
            windowState.onPlayClick.invoke()
        }

        private fun onStoryClicked(
            holder: SectionHeaderStoryViewHolder,
            story: Story,
            it: View
        ) {
            // The story comes from the bind that set this handler, not from a later read of the
            // holder.
            holder.itemClickListener.onItemAction(story)
        }

        private fun onPlaybackImageClick(it: View) {
            // Consumes the click without any action.
        }

        private fun onEmbedImageClick(it: View) {
            // Consumes the click without any action.
        }
    }
}
