/*
 * Shows stories as text-only rows with category, title and a tinted line under the category. Taps
 * and long presses go to the ItemClickListener declared here. On bind, each holder applies the
 * adapter's text size and color. It also starts a Brightcove video request for the story and
 * caches the result, so the click callback can hand over the video together with the story.
 */
package com.zennoren.ui.branded.luxury

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import databinding.ItemNormalStoryBinding
import base.BaseViewHolder
import base.DiffListAdapter
import extensions.applyColor
import extensions.applyTint
import extensions.inflate
import extensions.isNotNullOrEmpty
import extensions.onVideoReady

class LuxuryNormalListingAdapter(
    private val colorRes: Int?,
    private val itemClickListener: ItemClickListener
) : DiffListAdapter<Story, LuxuryNormalListingAdapter.LuxuryNormalListingViewHolder>(
    diffCallback
) {

    override fun onBindViewHolder(holder: LuxuryNormalListingViewHolder, position: Int) {
        holder.bind(getItem(position), textSize)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LuxuryNormalListingViewHolder {
        return LuxuryNormalListingViewHolder(
            parent.inflate(R.layout.luxury_item_normal_story),
            colorRes,
            itemClickListener
        )
    }

    /**
     * Holders are created with the adapter's color and listener. Only bind changes what a holder
     * shows.
     */
    class LuxuryNormalListingViewHolder(
        view: View,
        private val colorRes: Int?,
        private val itemClickListener: ItemClickListener
    ) : BaseViewHolder(view) {
        private val binding = ItemNormalStoryBinding.bind(view)
        /**
         * Kept across rebinds of this holder for the same story. A non-null value for that story
         * stops any further fetch.
         */
        private var video: Video? = null
        /**
         * The owner of the cached video. It is compared by equality, both on entry and inside the
         * callback.
         */
        private var videoStory: Story? = null

        private fun setBrightcoveVideo(story: Story?) {
            // video already prepared, not to fetch more
            if (video != null && videoStory == story) return
            // These two assignments may come in either order, because both finish before the
            // request starts. Until the callback stores a result, video stays null.
            videoStory = story
            video = null

            // prepare video
            val accountId = story?.video?.accountId
            val videoId = story?.video?.player
            // If either id is missing or empty, no request is made, and each rebind of this story
            // checks again.
            if (accountId.isNotNullOrEmpty() && videoId.isNotNullOrEmpty()) {
                story?.video?.onVideoReady {
                    // A result that arrives after the holder has moved to another story is
                    // discarded.
                    if (videoStory == story) video = it
                }
            }
        }

        fun bind(story: Story, textSize: TextSize) {
            bindTextSize(textSize, binding.tvTitle, binding.tvCategory)

            setBrightcoveVideo(story)
            binding.tvCategory.text = story.category

            binding.tvTitle.text = story.title

            // The video is read when the tap happens, so its value may be null or the fetched
            // video, depending on whether the callback has already run.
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
                // True marks the long press as handled.
                true
            }

            binding.tvCategory.applyColor(colorRes)
            binding.tvTitle.applyColor(colorRes)

            binding.viewCategoryBottomLine.applyTint(colorRes)
        }
    }

    /**
     * Reports taps with the story and its video, if one has been fetched by then; video is null
     * otherwise. Long presses report only the story.
     */
    interface ItemClickListener {
        fun onItemClick(view: View, story: Story, video: Video?)

        fun onItemLongClick(view: View, story: Story)
    }

    companion object {

        private val diffCallback: DiffUtil.ItemCallback<Story> =
            object : DiffUtil.ItemCallback<Story>() {
                // Items match only when they are fully equal, so an edited story is rebound as a
                // new item.
                override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
