package com.zennoren.ui.main.tab.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import com.zennoren.util.loadImage
import databinding.LifestyleSectionThumbnailStoryBinding
import databinding.LifestyleThumbnailStoryBinding
import adapter.BaseViewHolder
import adapter.DiffListAdapter
import utils.bindText
import utils.fetchVideo
import utils.isValidString

/*
* This adapter extends DiffListAdapter which handles diff callback calculation
* It accepts listener which will act as callback when certain event occurs
* such as user clicks item or clicks video
* */
class LifestyleSectionThumbnailStoryAdapter(
    private val itemClickListener: ItemClickListener,
) : DiffListAdapter
    <Story, LifestyleSectionThumbnailStoryAdapter.LifestyleItemThumbnailVH>(diffCallback
) {
//This contains the diff callback for each item in the list
//It is used when submitting new list to this adapter
    companion object {
        /** Diffutil */
        val diffCallback = object : DiffUtil.ItemCallback<Story>() {
            // Both checks compare whole stories by equality, so a story with any changed field is
            // treated as a removed item plus a new one rather than as an update.
            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun submitList(list: MutableList<Story>?) {
        super.submitList(list)
    }

    /** Item click lister */
    interface ItemClickListener {
        fun onStoryClick(story: Story)
        fun onVideoClick(view: View, story: Story, video: Video?)
    }

    override fun onBindViewHolder(holder: LifestyleItemThumbnailVH, position: Int) {
        //This method will bind data from viewholder
        val story = getItem(position)
        (holder).bind(story, textSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifestyleItemThumbnailVH {
        //This method is responsible to creating viewholder based on XML
        //Pass the view and itemClickListener to LifestyleItemThumbnailVH to populate data and handle event
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lifestyle_section_thumbnail_story,
            parent, false)
        return LifestyleItemThumbnailVH(view,itemClickListener)
    }

    class LifestyleItemThumbnailVH(view: View,val itemClickListener: ItemClickListener) : BaseViewHolder(view) {
//This viewholder is responsible to represent each list item in UI
//Its also responsible to populate the data and handle event when its being click
        private val viewBinding = LifestyleSectionThumbnailStoryBinding.bind(view)
        /**
         * Both bindings wrap the same inflated view; bind fills only the views reached through
         * thumbnailBinding.
         */
        private val thumbnailBinding = LifestyleThumbnailStoryBinding.bind(view)

        private var story: Story? = null
        private var video: Video? = null

        /**
         * Starts a fetch only while no video is held and the story's video reference has both a
         * valid accountId and a valid player.
         */
        private fun setBrightcoveVideo() {
            if (video != null) return
            if (story?.video?.accountId.isValidString() && story?.video?.player.isValidString()) {
                story?.video?.let { videoReference ->
                    // Fetches the Brightcove video and keeps it for the video click.
                    videoReference.fetchVideo { video -> this.video = video }
                }
            }
        }
        private fun setStory(story: Story) {
            if (this.story != story) video = null
            this.story = story
            setBrightcoveVideo()
        }

       //This method is responsible to populate data in XML
        fun bind(story: Story, textSize: TextSize?) {
            // Stores the story and may start the video fetch; the fetched video is set later by
            // the callback, not by this call.
            setStory(story)
            applyTextSize(textSize, thumbnailBinding.tvTitle, thumbnailBinding.tvCategory)

            thumbnailBinding.tvTitle.bindText(story.title)
            thumbnailBinding.ivImage.loadImage(story.imageUrl)
            thumbnailBinding.tvCategory.bindText(story.category)
            // Follows whether the story carries a video reference, not whether the fetch has
            // finished.
            thumbnailBinding.icPlay.isVisible = story.video != null

            thumbnailBinding.root.setOnClickListener {
                //Setting the clicklistener to XML so we can handle the click
                itemClickListener.onStoryClick(story)
            }
            // The video is read at click time, so it is null until a fetch has delivered one to
            // this holder.
            thumbnailBinding.btnVideo.setOnClickListener {
                //Setting the video clicklistener to XML so we can handle the click
                itemClickListener.onVideoClick(it, story, video)
            }
        }
    }
}
