/*
 * Shows stories as thumbnail rows and reports taps to an OnItemClickListener. Each view holder
 * sizes and fills the labels and image, starts a Brightcove video lookup, and wires two click
 * targets. The story container reports a story tap with whatever video the lookup has stored so
 * far, and the root reports a play tap. The adapter's text colour is applied to both labels and
 * the category underline in every row.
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
import l7.ItemThumbnailStoryBinding
import m8.BaseViewHolder
import m8.DiffListAdapter
import rb.getBrightcoveVideo
import rb.inflate
import rb.isNotNullOrEmpty
import rb.setTint
import rb.updateTextColor

class LuxuryThumbnailListingAdapter(
    private val textColor: Int?,
    private val itemClickListener: OnItemClickListener,
) : DiffListAdapter<Story, LuxuryThumbnailListingAdapter.LuxuryThumbnailListingViewHolder>(
    diffCallback,
) {

    companion object {
        private val diffCallback = StoryDiffCallback()
    }

    override fun onBindViewHolder(holder: LuxuryThumbnailListingViewHolder, position: Int) {
        // textSize is read at bind time, so rows bound after it changes pick up the new size.
        holder.bind(getItem(position), textSize)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): LuxuryThumbnailListingViewHolder {
        return LuxuryThumbnailListingViewHolder(
            parent.inflate(R.layout.luxury_item_thumbnail_story),
            textColor,
            itemClickListener,
        )
    }

    class LuxuryThumbnailListingViewHolder(
        view: View,
        private val textColor: Int?,
        private val itemClickListener: OnItemClickListener,
    ) : BaseViewHolder(view) {

        private val binding = ItemThumbnailStoryBinding.bind(view)

        /**
         * The lookup callback in setBrightcoveVideo writes this field later. It stays null when
         * the story has no account id or player, or until the callback runs.
         */
        var video: Video? = null

        // Switches the root click to the play action and applies the text colour.
        private fun bindContent(
            story: Story,
            itemView: View,
        ) {
            binding.root.setOnClickListener { view ->
                itemClickListener.onPlayClick(view, story)
            }

            binding.tvCategory.updateTextColor(textColor)
            binding.tvTitle.updateTextColor(textColor)
            binding.viewCategoryBottomLine.setTint(textColor)

            // This must come before the check below, which hides the icon whenever the image view
            // is gone, even for a playable story.
            binding.icPlay.isVisible = story.hasProgramToPlay()

            if (binding.ivImage.isGone) {
                binding.icPlay.isGone = true
            }
        }

        // Loads the Brightcove video once, when the story has an account and a player.
        private fun setBrightcoveVideo(story: Story?) {
            // Each bind clears the video held from an earlier story before the lookup runs.
            video = null

            val accountId = story?.video?.accountId
            val player = story?.video?.player

            if (accountId.isNotNullOrEmpty() && player.isNotNullOrEmpty()) {
                // The result arrives through the callback, so video can still be null when the row
                // is first tapped.
                story?.video?.getBrightcoveVideo { video = it }
            }
        }

        fun bind(
            story: Story,
            size: TextSize?,
        ) {
            setToTextSize(size, binding.tvTitle, binding.tvCategory)

            setBrightcoveVideo(story)

            binding.ivImage.loadImage(story.imageUrl)
            binding.tvCategory.text = story.category
            binding.tvTitle.text = story.title
            // The lambda reads the holder's video field when tapped, not when bound, so a video
            // found after binding is still passed.
            binding.storyContainer.setOnClickListener { view -> itemClickListener.onStoryClick(view, story, video) }
            // bindContent runs on every bind, so the root click is the play action from the first
            // tap and the text colour, tint and play icon match this story.
            bindContent(story, binding.root)
        }
    }

    interface OnItemClickListener {

        fun onStoryClick(
            view: View,
            story: Story,
            video: Video?,
        )

        fun onPlayClick(view: View, story: Story)
    }

    /**
     * Both checks use equality, so a story that changes in any field counts as a different item
     * and is replaced rather than updated in place.
     */
    private class StoryDiffCallback : DiffUtil.ItemCallback<Story>() {
        override fun areItemsTheSame(
            oldItem: Story,
            newItem: Story,
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: Story,
            newItem: Story,
        ) = oldItem == newItem
    }
}
