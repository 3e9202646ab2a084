/*
 * Shows stories as compact rows with category, title and time distance, and forwards row and play
 * taps to the adapter's OnItemClickListener. Each bound holder remembers its Story and a
 * Brightcove Video loaded for it. The video is dropped when the holder gets a different story, so
 * a play tap never carries the previous row's video.
 */
package com.zennoren.ui.main.tab.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import base.BaseViewHolder
import base.DiffListAdapter
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import databinding.ItemStoryBinding
import extensions.applyText
import app.util.isNotNullOrEmpty
import extensions.onVideoLoaded

class SecondaryStoryAdapter(
    private val itemClickListener: OnItemClickListener
) : DiffListAdapter<Story, SecondaryStoryAdapter.SecondaryStoryVH>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecondaryStoryVH {
        return SecondaryStoryVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_story, parent, false),
            itemClickListener
        )
    }

    override fun onBindViewHolder(holder: SecondaryStoryVH, position: Int) {
        holder.bind(getItem(position), textSize = textSize)
    }

    class SecondaryStoryVH(
        view: View,
        private val itemClickListener: OnItemClickListener
    ) : BaseViewHolder(view) {
        private val binding = ItemStoryBinding.bind(view)
        private var story: Story? = null
        private var video: Video? = null

        private fun setVideo(v: Video?) {
            video = v
        }

        // Loads the Brightcove video once, when the story carries an account id and a player
        private fun setBrightcoveVideo() {
            if (video != null) return
            if (story?.video?.accountId.isNotNullOrEmpty()
                && story?.video?.player.isNotNullOrEmpty()
            ) {
                story?.video?.run {
                    onVideoLoaded(this) {
                        setVideo(it)
                    }
                }
            }
        }

        private fun setStory(s: Story?) {
            // A video is kept across rebinds of an equal story, so a recycled holder reloads only
            // when its story really changes.
            if (this.story != s) video = null
            story = s
            setBrightcoveVideo()
        }

        fun bind(story: Story, textSize: TextSize) {
            setStory(story)
            applyTextSize(textSize, binding.tvTitle, binding.tvCategory, binding.timeInfo)
            // The category is hidden only when it is null, so an empty category still leaves the
            // view visible.
            binding.tvCategory.isVisible = story.category != null
            binding.tvCategory.applyText(story.category)
            binding.tvTitle.applyText(story.title)
            // This layout shows only the time distance; duration and program icon are passed as
            // null.
            binding.timeInfo.setInfo(story.timeDistance, null, null)
            // The lambda reads video when the tap happens, so it sends whatever the load has
            // stored by then, possibly null.
            binding.playButton.setOnClickListener {
                itemClickListener.onPlayClick(it, story, video)
            }
            // Taps on the whole item container open the story; the play button above has its own
            // listener.
            binding.itemContainer.setOnClickListener {
                itemClickListener.onStoryClick(story)
            }
        }
    }

    interface OnItemClickListener {
        fun onStoryClick(story: Story)
        fun onPlayClick(view: View, story: Story, video: Video?)
    }

    companion object {
        /**
         * Equality in both checks means an edited story is seen as a new item, so DiffUtil swaps
         * the row out instead of updating its contents.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Story>() {
            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }
        }
    }
}
