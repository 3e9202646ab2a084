/*
 * Shows primary story thumbnails in a list, each bound from one Story by PrimaryThumbnailVH, which
 * reports taps to the ItemClickListener given to the adapter. onCreateViewHolder inflates
 * item_thumbnail_story_primary and shares that listener with every holder, and onBindViewHolder
 * passes bind the story and the adapter's textSize. Each holder keeps its current story and the
 * Brightcove Video fetched for it, so a video tap can hand that video to the listener.
 */
package com.zennoren.ui.main.tab.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryType
import com.zennoren.settings.model.TextSize
import com.zennoren.util.loadImageIfPresent
import databinding.ItemThumbnailStoryPrimaryBinding
import adapter.BaseViewHolder
import adapter.DiffListAdapter
import utils.bindText
import utils.fetchVideo
import utils.isValidString
import utils.setTextOrHide

class PrimaryThumbnailStoryAdapter(private val itemClickListener: ItemClickListener) : DiffListAdapter<Story, PrimaryThumbnailStoryAdapter.PrimaryThumbnailVH>(diffCallback){

    /**
     * Whole-story equality backs both checks, so an edited story is treated as a removal plus an
     * insertion, not a change.
     */
    companion object {
        /** Diffutil */
        val diffCallback = object : DiffUtil.ItemCallback<Story>() {
            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }
        }
    }

    interface ItemClickListener {
        fun onVideoClick(view: View, story: Story, video: Video?)
        fun onStoryClick(story: Story)
    }

    override fun onBindViewHolder(holder: PrimaryThumbnailVH, position: Int) {
        val story = getItem(position)
        (holder).bind(story, textSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrimaryThumbnailVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_thumbnail_story_primary,
            parent, false)
        return PrimaryThumbnailVH(view, itemClickListener)
    }

    class PrimaryThumbnailVH(view: View, val itemClickListener: ItemClickListener) : BaseViewHolder(view) {
        private val binding = ItemThumbnailStoryPrimaryBinding.bind(view)

        private var story: Story? = null
        private var video: Video? = null

        private fun setBrightcoveVideo() {
// If the video has already been fetched, then do not fetch it again.
            if (video != null) return
            // A fetch starts only when the video reference has a valid accountId and a valid
            // player; otherwise video stays null and a video tap passes null.
            if (story?.video?.accountId.isValidString() && story?.video?.player.isValidString()) {
                story?.video?.let { videoReference ->
                    // Fetches the Brightcove video and keeps it for the video click.
                    videoReference.fetchVideo { video -> this.video = video }
                }
            }
        }

        private fun setStory(story: Story) {
            // Rebinding an equal story keeps the fetched video and skips a refetch; a different
            // story clears it so its own video is fetched.
            if (this.story != story) video = null
            this.story = story
            setBrightcoveVideo()
        }

        fun bind(story: Story, textSize: TextSize?) {
            setStory(story)
            applyTextSize(textSize, binding.tvTitle, binding.tvCategory, binding.timeInfoView)

            binding.tvCategory.setTextOrHide(story.category)
            binding.tvTitle.bindText(story.title)
            binding.ivImage.loadImageIfPresent(story.imageUrl)
            // The icon depends on the story type alone here, so a VIDEO story with no video
            // reference still shows it, and its video tap passes a null video.
            if (story.type == StoryType.VIDEO) {
                binding.icPlay.visibility = View.VISIBLE
            } else {
                binding.icPlay.isVisible = false
            }
            // This check runs after the type check, so a gone image view hides the icon for every
            // type.
            if (binding.ivImage.isGone) {
                binding.icPlay.isVisible = false
            }
            binding.root.setOnClickListener {
                itemClickListener.onStoryClick(story)
            }
            binding.btnVideo.setOnClickListener {
                // video is read when the button is tapped, so a fetch that finishes after bind is
                // still passed on; before that it is null.
                itemClickListener.onVideoClick(it, story, video)
            }
            binding.timeInfoView.setInfo(story.timeDistance, story.duration, story.programIcon)
        }
    }
}
