/*
 * Shows stories as thumbnail rows: image, category, title, a tinted category line and a play icon.
 * Taps and long presses go to this file's own ItemClickListener. Each holder caches a Brightcove
 * video per story so that a tap can pass it along. The play icon is shown only when the story has
 * a program to play and the image view is not gone.
 */
package com.zennoren.ui.branded.luxury

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import com.zennoren.util.loadImage
import databinding.ItemThumbnailStoryBinding
import base.BaseViewHolder
import base.DiffListAdapter
import extensions.applyColor
import extensions.applyTint
import extensions.inflate
import extensions.isNotNullOrEmpty
import extensions.onVideoReady

class LuxurySectionThumbnailListingAdapter(
    private val colorRes: Int?,
    private val itemClickListener: ItemClickListener
) :
    DiffListAdapter<Story, LuxurySectionThumbnailListingAdapter.LuxurySectionThumbnailListingViewHolder>(
        diffCallback
    ) {

    override fun onBindViewHolder(holder: LuxurySectionThumbnailListingViewHolder, position: Int) {
        holder.bind(getItem(position), textSize)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LuxurySectionThumbnailListingViewHolder {
        return LuxurySectionThumbnailListingViewHolder(
            parent.inflate(R.layout.luxury_section_item_thumbnail_story),
            colorRes,
            itemClickListener
        )
    }

    /**
     * Holds the color and listener given by the adapter and reuses them on every bind.
     */
    class LuxurySectionThumbnailListingViewHolder(
        view: View,
        private val colorRes: Int?,
        private val itemClickListener: ItemClickListener
    ) :
        BaseViewHolder(view) {
        private val binding = ItemThumbnailStoryBinding.bind(view)
        /**
         * Kept while the holder shows the same story. Once non-null, later binds of that story
         * never fetch again.
         */
        private var video: Video? = null
        /**
         * The story that video was fetched for. Both the early return and the callback compare
         * against it.
         */
        private var videoStory: Story? = null

        private fun setBrightcoveVideo(story: Story?) {
            // video already prepared, not to fetch more
            if (video != null && videoStory == story) return
            // The previous video is dropped before the new request, so a tap on a newly bound row
            // never carries another story's video.
            video = null
            videoStory = story

            // prepare video
            val accountId = story?.video?.accountId
            val videoId = story?.video?.player
            // A story without a non-empty accountId and player gets no request, so video stays
            // null.
            if (accountId.isNotNullOrEmpty() && videoId.isNotNullOrEmpty()) {
                story?.video?.onVideoReady {
                    // This check stops a late result for an earlier story from being stored after
                    // the holder has been rebound to a different story.
                    if (videoStory == story) {
                        video = it
                    }
                }
            }
        }

        fun bind(story: Story, textSize: TextSize) {
            bindTextSize(textSize, binding.tvTitle, binding.tvCategory)

            setBrightcoveVideo(story)
            // The image is loaded before the play icon's visibility is decided, and the gone check
            // below depends on the image view's state at that point.
            binding.ivImage.loadImage(story.imageUrl)
            binding.tvCategory.text = story.category

            binding.tvTitle.text = story.title

            // The video is read when the tap happens, so a video fetched after binding is still
            // delivered.
            binding.clickArea.setOnClickListener {
                itemClickListener.onItemClick(
                    it,
                    story,
                    video
                )
            }
            binding.root.setOnLongClickListener {
                itemClickListener.onItemLongClick(
                    it,
                    story
                )
                // Consuming the long press keeps it from also firing the click.
                true
            }

            binding.tvCategory.applyColor(colorRes)
            binding.tvTitle.applyColor(colorRes)

            binding.viewCategoryBottomLine.applyTint(colorRes)

            // Visibility is set from the story on every bind, so a recycled holder does not keep
            // the last story's icon state.
            binding.icPlay.isVisible = story.hasProgramToPlay()

            // This must run after the line above. When the image view is gone, it hides the icon
            // even if the story has a program to play.
            if (binding.ivImage.isGone) {
                binding.icPlay.isGone = true
            }

        }
    }

    interface ItemClickListener {
        fun onItemClick(view: View, story: Story, video: Video?)

        fun onItemLongClick(view: View, story: Story)
    }

    companion object {

        private val diffCallback: DiffUtil.ItemCallback<Story> =
            object : DiffUtil.ItemCallback<Story>() {
                // Stories are matched by full equality, so any change makes DiffUtil treat the row
                // as a removal plus an insertion.
                override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
