/*
 * Shows stories as rows with title, category and image, and reports taps and long presses to a
 * listener. Every holder gets the same color resource and listener, and is bound with the
 * adapter's current text size. Each holder also requests a Brightcove video for its story and
 * keeps it, so a tap can pass the video along with the story.
 */
package com.zennoren.ui.branded.luxury

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import com.zennoren.util.loadImage
import databinding.ItemHorizontalStoryBinding
import base.BaseViewHolder
import base.DiffListAdapter
import extensions.applyColor
import extensions.applyTint
import extensions.inflate
import extensions.isNotNullOrEmpty
import extensions.onVideoReady

/**
 * The click listener type comes from LuxuryNormalListingAdapter, so one listener object can serve
 * both adapters.
 */
class LuxuryHorizontalListingAdapter(
    private val colorRes: Int?,
    private val itemClickListener: LuxuryNormalListingAdapter.ItemClickListener
) :
    DiffListAdapter<Story, LuxuryHorizontalListingAdapter.LuxuryHorizontalListingViewHolder>(
        diffCallback
    ) {
    override fun onBindViewHolder(holder: LuxuryHorizontalListingViewHolder, position: Int) {
        holder.bind(getItem(position), textSize)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LuxuryHorizontalListingViewHolder {
        return LuxuryHorizontalListingViewHolder(
            parent.inflate(R.layout.luxury_item_horizontal_story),
            colorRes,
            itemClickListener
        )
    }

    class LuxuryHorizontalListingViewHolder(
        view: View,
        private val colorRes: Int?,
        private val itemClickListener: LuxuryNormalListingAdapter.ItemClickListener
    ) :
        BaseViewHolder(view) {
        private val binding = ItemHorizontalStoryBinding.bind(view)
        /**
         * Kept while this holder shows the same story. Once set, later binds of that story skip the fetch.
         */
        private var video: Video? = null
        /**
         * The story that the cached video belongs to. The callback checks it so that a recycled
         * holder never stores a video for a story it no longer shows.
         */
        private var videoStory: Story? = null

        private fun setBrightcoveVideo(story: Story?) {
            // video already prepared, not to fetch more
            if (video != null && videoStory == story) return
            // For a new story, or when no video has arrived yet, the old video is cleared first. A
            // tap before the new callback runs then passes null, not the previous story's video.
            video = null
            videoStory = story

            // prepare video
            val accountId = story?.video?.accountId
            val videoId = story?.video?.player
            // Both ids must be non-empty. Otherwise no request is made and video stays null, so
            // every later bind of this story tries again.
            if (accountId.isNotNullOrEmpty() && videoId.isNotNullOrEmpty()) {
                story?.video?.onVideoReady {
                    // Example: a holder is bound to story A, then rebound to story B before A's
                    // callback runs. The callback then sees videoStory == B and drops A's video.
                    if (videoStory == story) video = it
                }
            }
        }

        fun bind(story: Story, textSize: TextSize) {
            bindTextSize(textSize, binding.tvTitle, binding.tvCategory)

            setBrightcoveVideo(story)
            binding.tvCategory.text = story.category

            binding.tvTitle.text = story.title

            // The lambda reads the video field when the tap happens, not at bind time. A video
            // that arrives after binding is still passed.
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
                // Returning true consumes the long press.
                true
            }

            binding.tvCategory.applyColor(colorRes)
            binding.tvCiaDesign.applyTint(colorRes)

            binding.ivImage.loadImage(story.imageUrl)

            binding.tvTitle.applyColor(colorRes)
        }
    }

    companion object {

        private val diffCallback: DiffUtil.ItemCallback<Story> =
            object : DiffUtil.ItemCallback<Story>() {
                // Items are matched by full equality. If any field of a story changes, DiffUtil
                // treats it as one item removed and another inserted, not as the same row updated.
                override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
