/*
 * Shows a video slot in a docking-capable row whose look depends on a decision returned by a
 * floating window provider. bindItem only stores the story, and bindMedia must come after it,
 * because story is lateinit and reading it earlier throws. bindMedia then either hides the row,
 * shows a picture-in-picture notice, or shows a thumbnail with a play icon. A tap on that icon
 * hands playback to the decision's onPlay.
 */
package com.zennoren.ui.main.tab.watch

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.zennoren.ui.main.tab.LandingVH
import com.zennoren.util.loadImage

import databinding.ItemSimpleDockingSupportVideoBinding

import extensions.hasText
import extensions.inflate

import landing.SimpleDockingSupportVideoItem

import viewholders.DockingLandingVH

class SimpleDockingSupportVideoVH(view: View) : DockingLandingVH(view) {
    val binding by lazy { ItemSimpleDockingSupportVideoBinding.bind(view) }
    lateinit var story: Story

    fun bindMedia(
        floatingWindowProvider: ((View, FrameLayout, Story) -> CnaFloatingWindowView.FloatingWindowHandleMediaDecision)?,
        containerTag: Int
    ) {
        // The row is hidden when the story has no video or no provider was given.
        if (story.video == null) {
            binding.root.visibility = View.GONE
            return
        }

        if (floatingWindowProvider == null) {
            binding.root.visibility = View.GONE
            return
        }

        val mediaContainerFrame = binding.mediaContainerFrame
        val videoContainer = binding.videoContainer
        // The tag is set before the provider is invoked, so the provider already receives the
        // tagged container.
        videoContainer.tag = containerTag
        val floatingWindowHandleMediaDecision =
            floatingWindowProvider.invoke(mediaContainerFrame, videoContainer, story)

        if (floatingWindowHandleMediaDecision.isPlayingInPip) {
            binding.root.visibility = View.VISIBLE
            binding.mediaContainerFrame.isClickable = false
            binding.mediaContainerFrame.setImageResource(R.drawable.img_media_playing_pip_message)
            binding.icPlay.visibility = View.GONE
            binding.icPlayYt.visibility = View.GONE
        } else if (floatingWindowHandleMediaDecision.showPlayButton) {
            binding.root.visibility = View.VISIBLE
            // For example, embededVideoStatus true with an embededVideoId that has text shows
            // icPlayYt and hides icPlay. A false or null status, or an id without text, shows
            // icPlay instead.
            val hasInlinePlayableVideo = story.video?.embededVideoStatus == true &&
                story.video?.embededVideoId.hasText()

            val videoPlayIcon = if (hasInlinePlayableVideo) binding.icPlayYt else binding.icPlay
            binding.icPlayYt.visibility = if (hasInlinePlayableVideo) View.VISIBLE else View.GONE
            binding.icPlay.visibility = if (hasInlinePlayableVideo) View.GONE else View.VISIBLE
            binding.mediaContainerFrame.loadImage(story.imageUrl)
            binding.videoContainer.removeAllViews()
            // The listener captures this call's decision, and a later bindMedia replaces it.
            videoPlayIcon.setOnClickListener {
                onPlayClick(
                    videoPlayIcon,
                    this,
                    floatingWindowHandleMediaDecision,
                    it
                )
            }
            binding.mediaContainerFrame.isClickable = true
        } else {
            // The decision neither reports picture-in-picture nor asks for a play button, so the
            // row is hidden.
            binding.root.visibility = View.GONE
        }
    }

    override fun bindItem(item: SimpleDockingSupportVideoItem) {
        story = item.story
    }

    companion object Factory {
        fun create(parent: ViewGroup, onItemClicked: LandingVH.OnItemClickListener): LandingVH =
            SimpleDockingSupportVideoVH(
                parent.inflate(
                    R.layout.item_simple_docking_support_video
                )
            )

        private fun onPlayClick(
            playButton: ImageView,
            holder: SimpleDockingSupportVideoVH,
            floatingWindowHandleMediaDecision: CnaFloatingWindowView.FloatingWindowHandleMediaDecision,
            view: View
        ) {
            // The icon is hidden and the frame made non-clickable before onPlay runs, so the same
            // icon cannot be tapped again.
            playButton.visibility = View.GONE
            holder.binding.mediaContainerFrame.isClickable = false
            floatingWindowHandleMediaDecision.onPlay.invoke()
        }
    }
}
