/*
 * Shows a list of Story items in one lifestyle thumbnail layout, using the secondary view binding
 * for every view it fills. Binding a holder resets and requests the story's Brightcove Video, then
 * sets the title, image, category and play icon. It also wires up clicks that forward the story to
 * LifestyleClickListener, adding the fetched video on options clicks.
 */
package com.zennoren.ui.main.tab.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import com.zennoren.util.loadImage
import androidx.recyclerview.widget.DiffUtil
import l7.ItemLifestyleThumbnailStoryPrimaryBinding
import l7.ItemLifestyleThumbnailStorySecondaryBinding
import m8.BaseViewHolder
import m8.DiffListAdapter
import rb.fetchVideo
import app.util.isNotNullOrEmpty
import rb.setText

class LifestyleItemThumbnailStoryAdapter(private val clickListener: LifestyleClickListener) :
    DiffListAdapter<Story, LifestyleItemThumbnailStoryAdapter.LifestyleItemThumbnailVH>(diffCallback) {
    /**
     * Adds nothing beyond the base submit.
     */
    override fun submit(list: MutableList<Story>?) {
        super.submit(list)
    }

    override fun onBindViewHolder(holder: LifestyleItemThumbnailVH, position: Int) {
        holder.bind(getItem(position), textSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifestyleItemThumbnailVH {
        // attachToRoot is false, which leaves attaching the row to RecyclerView.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.lifestyle_item_thumbnail_story, parent, false)
        return LifestyleItemThumbnailVH(v, clickListener)
    }

    interface LifestyleClickListener {
        fun onStoryClick(story: Story)
        fun onOptionsClick(view: View, story: Story, video: Video?)
    }

    class LifestyleItemThumbnailVH(
        view: View,
        private val clickListener: LifestyleClickListener
    ) : BaseViewHolder(view) {
        private val primaryBinding: ItemLifestyleThumbnailStoryPrimaryBinding =
            ItemLifestyleThumbnailStoryPrimaryBinding.bind(view)
        private val secondaryBinding: ItemLifestyleThumbnailStorySecondaryBinding =
            ItemLifestyleThumbnailStorySecondaryBinding.bind(view)
        private var story: Story? = null
        private var video: Video? = null

        fun bind(story: Story, textSize: TextSize?) {
            setStory(story)
            super.applyTextSize(
                textSize,
                secondaryBinding.tvTitle, secondaryBinding.tvCategory
            )
            setText(secondaryBinding.tvTitle, story.title)
            secondaryBinding.ivImage.loadImage(story.imageUrl)
            setText(secondaryBinding.tvCategory, story.category)
            // Unlike the fetch, the icon needs only a video config, not account or player ids.
            if (story.video != null)
                secondaryBinding.icPlay.visibility = View.VISIBLE
            else
                secondaryBinding.icPlay.visibility = View.GONE


            // Each bind replaces both listeners with ones that capture this story.
            secondaryBinding.root.setOnClickListener { v: View ->
                onStoryClick(
                    story,
                    v
                )
            }
            secondaryBinding.ivOptions.setOnClickListener { v: View ->
                onOptionsClick(
                    story,
                    v
                )
            }
        }

        private fun onStoryClick(story: Story, view: View) {
            clickListener.onStoryClick(story)
        }

        private fun onOptionsClick(story: Story, view: View) {
            clickListener.onOptionsClick(view, story, video)
        }

        private fun setStory(story: Story) {
            // Story equality decides reuse: an equal story keeps its video, while a different one
            // clears it so the fetch below runs.
            if (this.story != story) video = null
            this.story = story
            loadBrightcoveVideo()
        }

        private fun loadBrightcoveVideo() {
            // no need to refresh
            if (video != null) return
            val accountId = story?.video?.accountId
            if (accountId.isNotNullOrEmpty()) {
                val playerId = story?.video?.player
                if (playerId.isNotNullOrEmpty()) {
                    story?.video?.let {
                        // requested snapshots the bound story, and if the holder is rebound to a
                        // non-equal story before the callback runs, the result is dropped;
                        // rebinding to an equal story still accepts it.
                        val requested = story
                        fetchVideo(it) { info: Video? -> if (story == requested) video = info }
                    }
                }
            }
        }

    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Story>() {
            // Using full equality as identity means an edited story diffs as a removal plus an
            // insertion.
            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }
        }
    }
}
