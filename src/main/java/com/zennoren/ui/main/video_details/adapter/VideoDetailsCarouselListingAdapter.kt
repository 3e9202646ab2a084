/*
 * Shows a numbered carousel of stories on the video details screen, with an image, category,
 * title, program info and a play button for each story. The adapter creates holders and gives each
 * one its story and a 1-based number. The holder keeps the bound story and asks for its Brightcove
 * video when the story's video has both an account id and a player. The click listeners are set
 * once per holder and read the story and video held at the moment of the click, so a click before
 * any bind does nothing.
 */
package com.zennoren.ui.main.video_details.adapter

import adapters.BaseListAdapter
import android.view.View
import android.view.ViewGroup
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.databinding.ItemWatchNumberedBinding
import com.zennoren.ui.main.video_details.VideoDetailsVH
import com.zennoren.util.loadImage
import extensions.bindText
import extensions.fetchBrightcoveVideo
import extensions.inflate
import extensions.isNotNullOrBlank
import viewholders.BaseViewHolder

class VideoDetailsCarouselListingAdapter(
    private val itemClickListener: VideoDetailsVH.ItemClickListener
) : BaseListAdapter<Story, VideoDetailsCarouselListingAdapter.VideoDetailsCarouselListingVH>(Story.DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VideoDetailsCarouselListingVH.create(parent, itemClickListener)

    /**
     * The modulo keeps the number within the list size and the +1 makes it 1-based: position 0
     * shows 1, and position 6 in a list of 5 shows 2.
     */
    override fun onBindViewHolder(holder: VideoDetailsCarouselListingVH, position: Int) =
        holder.bind(getItem(position), (position % currentList.size) + 1)

    class VideoDetailsCarouselListingVH(
        view: View,
        itemClickListener: VideoDetailsVH.ItemClickListener
    ) : BaseViewHolder(view) {

        private val binding = ItemWatchNumberedBinding.bind(view)
        private var story: Story? = null
        private var video: Video? = null

        // Here position is the number to display, not the adapter position. The story is stored
        // first so the video fetch can start before the views are filled.
        fun bind(story: Story, position: Int) {
            bindStory(story)
            binding.tvNumber.text = position.toString()

            // Content
            binding.ivContent.loadImage(story.imageUrl)
            binding.tvCategory.text = story.category
            binding.tvTitle.bindText(story.title)
            binding.programInfo.setData(story.timeDistance, story.duration, story.programIcon)
        }

        private fun setBrightcoveVideo() {
            // Once a video has been fetched, later binds of this holder to the same story skip the fetch.
            if (video != null)
                return

            if (story?.video?.accountId.isNotNullOrBlank() && story?.video?.player.isNotNullOrBlank()) {
                // The story is captured so that a result arriving after this holder was rebound to
                // another story is dropped, since the identity check fails.
                val requested = story
                story?.video?.fetchBrightcoveVideo { if (story === requested) video = it }
            }
        }

        private fun bindStory(story: Story) {
            // A story that is not equal to the previous one discards the old video, so
            // setBrightcoveVideo fetches again. An equal story keeps its video.
            if (this.story != story) video = null
            this.story = story
            setBrightcoveVideo()
        }

        init {
            itemView.setOnClickListener {
                story?.let {
                    (itemClickListener::onItemClick)(it)
                }
            }
            binding.playButton.setOnClickListener { button ->
                story?.let {
                    // video is null when the story lacks an account id or player, or when the
                    // fetch has not delivered a result yet.
                    itemClickListener.onPlayClick(button, it, true, video)
                }
            }
        }

        companion object {

            fun create(
                parent: ViewGroup,
                itemClickListener: VideoDetailsVH.ItemClickListener
            ) = VideoDetailsCarouselListingVH(parent.inflate(R.layout.item_watch_numbered), itemClickListener)
        }
    }
}
