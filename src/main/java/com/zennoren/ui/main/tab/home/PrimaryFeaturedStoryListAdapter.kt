/*
 * Shows featured stories as thumbnail rows, each bound from one Story by ThumbnailStoryVH, which
 * reports taps to the ItemClickListener given to the adapter. onCreateViewHolder inflates
 * item_thumbnail_story and passes that listener to each holder, and onBindViewHolder hands bind
 * the story and the adapter's textSize. Each holder keeps its current story and the Brightcove
 * Video fetched for it, so a video tap can pass that video on.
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
import com.zennoren.settings.model.TextSize
import com.zennoren.util.loadImageIfPresent
import databinding.ItemThumbnailStoryBinding
import adapter.BaseViewHolder
import adapter.DiffListAdapter
import utils.bindText
import utils.fetchVideo
import utils.isValidString

class PrimaryFeaturedStoryListAdapter(private val itemClickListener: ItemClickListener) : DiffListAdapter<Story, PrimaryFeaturedStoryListAdapter.ThumbnailStoryVH>(diffCallback){

    /**
     * Both checks compare whole stories with ==, so a story whose fields change counts as a
     * different item, removed and inserted rather than updated in place.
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

    override fun onBindViewHolder(holder: ThumbnailStoryVH, position: Int) {
        val item = getItem(position)
        holder.bind(item, textSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailStoryVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_thumbnail_story, parent, false)
        return ThumbnailStoryVH(view, itemClickListener)
    }

    class ThumbnailStoryVH(view: View, val itemClickListener: ItemClickListener) : BaseViewHolder(view) {
        private val binding = ItemThumbnailStoryBinding.bind(view)

        private var story: Story? = null
        private var video: Video? = null


        private fun setBrightcoveVideo() {
// If the video has already been fetched, then do not fetch it again.
            if (video != null) return
            if (story?.video?.accountId.isValidString() && story?.video?.player.isValidString()) {
                // The callback stores the result only while the holder still shows a story with
                // this same video reference, so a fetch that finishes after a rebind to another
                // story is dropped.
                story?.video?.let { videoReference ->
                    // Fetches the Brightcove video and keeps it for the video click.
                    videoReference.fetchVideo { video -> if (story?.video == videoReference) this.video = video }
                }
            }
        }

        private fun setStory(item: Story) {
            // The equality check keeps the fetched video when an equal story is rebound, so no new
            // fetch starts; a different story clears it first so that its own video is fetched.
            if (this.story != item) video = null
            this.story = item
            setBrightcoveVideo()
        }

        fun bind(item: Story, textSize: TextSize?) {
            setStory(item)
            applyTextSize(textSize, binding.tvCategory, binding.tvTitle, binding.timeInfoView)
            binding.tvCategory.isVisible = false
            binding.tvTitle.bindText(item.title)
            binding.ivImage.loadImageIfPresent(item.imageUrl)
            if (binding.ivImage.isGone) {
                binding.icPlay.isVisible = false
            }
            binding.root.setOnClickListener {
                itemClickListener.onStoryClick(item)
            }
            binding.btnVideo.setOnClickListener {
                // video is read from the holder at tap time, not at bind time, so a fetch that
                // finishes after bind is still passed; it is null until then.
                itemClickListener.onVideoClick(it, item, video)
            }
            binding.timeInfoView?.setInfo(item.timeDistance, item.duration, item.programIcon)
            // The icon shows only if the story has a video reference and the image view is not
            // gone, e.g. a video with a gone image hides it.
            binding.icPlay.isVisible = item.video != null && !binding.ivImage.isGone
        }
    }
}
