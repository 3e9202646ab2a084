/*
 * Lists stories as rows showing category, title, image, play icon and time info, and passes taps
 * to the OnItemClickListener given to the adapter. onBindViewHolder hands each Story and the
 * adapter's textSize to the holder. The holder keeps the story it shows and a Brightcove Video
 * loaded for that story, so a play tap can send both.
 */
package com.zennoren.ui.main.tab.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import base.BaseViewHolder
import base.DiffListAdapter
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import com.zennoren.util.loadImageIfPresent
import databinding.ItemThumbnailStoryPrimaryBinding
import extensions.applyText
import app.util.isNotNullOrEmpty
import extensions.onVideoLoaded
import app.util.setTextOrGone

class PrimaryTopThumbnailStoryAdapter(
    private val itemClickListener: OnItemClickListener
) : DiffListAdapter<Story, PrimaryTopThumbnailStoryAdapter.PrimaryTopThumbnailStoryVH>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrimaryTopThumbnailStoryVH {
        return PrimaryTopThumbnailStoryVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_thumbnail_story_primary, parent, false),
            itemClickListener
        )
    }

    override fun onBindViewHolder(holder: PrimaryTopThumbnailStoryVH, position: Int) {
        holder.bind(getItem(position), textSize = textSize)
    }

    class PrimaryTopThumbnailStoryVH(
        view: View,
        private val itemClickListener: OnItemClickListener
    ) : BaseViewHolder(view) {
        private val binding = ItemThumbnailStoryPrimaryBinding.bind(view)

        private var story: Story? = null
        /**
         * Null until the onVideoLoaded callback stores a video, and reset when another story is
         * bound, so onPlayClick can receive null.
         */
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
                    onVideoLoaded(this) { setVideo(it) }
                }
            }
        }

        private fun setStory(s: Story?) {
            // The cached video is cleared only when a different story arrives. Rebinding the same
            // story keeps the loaded video, and setBrightcoveVideo then returns early instead of
            // loading it again.
            if (this.story != s) video = null
            story = s
            setBrightcoveVideo()
        }

        fun bind(story: Story, textSize: TextSize) {
            setStory(story)
            applyTextSize(textSize, binding.tvTitle, binding.tvCategory, binding.timeInfo)
            binding.tvCategory.setTextOrGone(story.category)
            binding.tvTitle.applyText(story.title)
            binding.ivImage.loadImageIfPresent(story.imageUrl)
            binding.icPlay.visibility = if (story.video == null) View.GONE else View.VISIBLE
            // This check runs after loadImageIfPresent so it sees whether the image view ended up
            // hidden. The play icon shows only for a story that has a video and a visible image.
            if (binding.ivImage.visibility == View.GONE) {
                binding.icPlay.visibility = View.GONE
            }
            // Listeners are set again on every bind so the lambdas capture the story now shown,
            // not one from an earlier binding of this recycled holder.
            binding.root.setOnClickListener {
                itemClickListener.onStoryClick(story)
            }
            binding.playButton.setOnClickListener {
                itemClickListener.onPlayClick(it, story, video)
            }
            binding.timeInfo.setInfo(story.timeDistance, story.duration, story.programIcon)
        }
    }

    interface OnItemClickListener {
        fun onStoryClick(story: Story)
        fun onPlayClick(view: View, story: Story, video: Video?)
    }

    companion object {
        /**
         * Both checks use plain equality, so a story whose fields change counts as a different
         * item. DiffUtil then removes the old row and inserts a new one rather than rebinding it
         * in place.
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
