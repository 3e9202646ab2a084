/*
 * Adapts a list of HomeStory items into one of two fixed card layouts, chosen once per adapter by
 * LayoutMode. onCreateViewHolder inflates the matching layout and onBindViewHolder casts to the
 * same holder class, so both must switch on itemType the same way. Each holder writes title,
 * image, flag and time info, and sends taps on the card to OnStoryClickListener. Text size comes
 * from the TextSizeListAdapter base and is applied on every bind. Diffing treats two stories as
 * the same item only when they are fully equal.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTimeBinding
import app.binding.StoryCardBinding
import com.zennoren.ui.main.tab.StoryViewHolder
import app.ui.TextSizeListAdapter
import app.util.applyFlag
import app.util.getDimensionPx
import app.util.inflateView
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText
import app.util.setTextColorByType
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

class StoryCarouselAdapter(
    private val itemType: LayoutMode,
    private val itemClickListener: OnStoryClickListener,
    private val showDivider: Boolean = false,
    private val lastIndex: Int = RecyclerView.NO_ID.toInt()
) : TextSizeListAdapter<HomeStory, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * viewType is ignored, so all rows in one adapter share one holder class; this is what keeps
     * the casts in onBindViewHolder valid.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (itemType) {
            LayoutMode.GridMode -> LeftImageViewHolder(
                view = parent.inflateView(R.layout.item_lifestyle_left_image_story),
                itemClickListener = itemClickListener,
                showDivider = showDivider
            )
            LayoutMode.ListMode -> FullTopImageViewHolder(
                view = parent.inflateView(R.layout.item_lifestyle_full_top_image_story),
                itemClickListener = itemClickListener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (itemType) {
            LayoutMode.ListMode -> {
                holder as FullTopImageViewHolder
                holder.bind(getItem(position), textSize, position, lastIndex)
            }
            LayoutMode.GridMode -> {
                holder as LeftImageViewHolder
                // The grid holder also gets itemCount so it can leave the divider off the last
                // row; its fifth argument is lastIndex, which bind receives as textColor.
                holder.bind(getItem(position), textSize, position, itemCount, lastIndex)
            }
        }
    }

    /**
     * Card with the image at the side and an optional divider under each row but the last.
     */
    class LeftImageViewHolder(
        view: View,
        private val itemClickListener: OnStoryClickListener,
        private val showDivider: Boolean
    ) : StoryViewHolder(view) {

        private val binding = StoryCardBinding.bind(view)
        private var currentStory: Story? = null

        fun bind(homeStory: HomeStory, size: TextSize, position: Int, itemCount: Int, textColor: Int) {
            val story = homeStory.story
            currentStory = story
            applyTextSize(size, binding.tvTitle)

            binding.tvTitle.setSanitizedText(story.title)
            binding.tvTitle.setTextColorByType(textColor)
            // Tries the 5:4 image first, then the original URL, falling back to imageUrl when the
            // original is null.
            binding.ivImage.loadImageWithFallbackOrHide(
                story.imageUrlAspect5x4, (story.originalImageUrl ?: story.imageUrl)
            )
            applyFlag(story.flag, binding.tvFlag, story.flagString)
            binding.timeInfoView.bindTimeInfo(null, story.duration, story.programIcon)
            // Shown only when enabled and the row is not last: with 5 items, positions 0 to 3 get
            // the divider and 4 does not.
            if (showDivider && position != itemCount - 1) {
                binding.clDivider.isVisible = true
            } else {
                binding.clDivider.isVisible = false
            }
            binding.root.setOnClickListener { itemClickListener.onStoryClick(story) }

            // The time and duration texts get their style and then the same color argument as the
            // title; restyling first keeps the color from being reset by the style.
            with (binding.timeInfoView.timeInfoViewBinding) {
                durationText.setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                durationText.setTextColorByType(textColor)
                timeText.setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                timeText.setTextColorByType(textColor)
            }
        }

        companion object
    }

    /**
     * Card with the image across the top; it draws no divider and takes no item count.
     */
    class FullTopImageViewHolder(
        view: View,
        private val itemClickListener: OnStoryClickListener
    ) : StoryViewHolder(view) {

        private val binding = ImageTimeBinding.bind(view)
        private var currentStory: Story? = null

        fun bind(homeStory: HomeStory, size: TextSize, position: Int, textColor: Int) {
            val story = homeStory.story
            currentStory = story
            applyTextSize(size, binding.tvTitle)


            // This style is applied after applyTextSize, and the line spacing below reads the
            // resulting textSize.
            binding.tvTitle.setTextAppearance(R.style.CnaTextAppearance_Sp18_Medium)
            // Extra spacing is the dimension minus the current text size in pixels: a 60 px
            // dimension with 54 px text adds 6 px, with a multiplier of 1.
            binding.tvTitle.setLineSpacing(
                itemView.context.getDimensionPx(R.dimen.dp_22) - binding.tvTitle.textSize,
                1f
            )

            binding.tvTitle.setSanitizedText(story.title)
            binding.tvTitle.setTextColorByType(textColor)
            binding.ivImage.loadImageWithFallbackOrHide(
                story.imageUrlAspect5x4, (story.originalImageUrl ?: story.imageUrl)
            )
            applyFlag(story.flag, binding.tvFlag, story.flagString)
            binding.timeInfoView.bindTimeInfo(null, story.duration, story.programIcon)
            binding.root.setOnClickListener { itemClickListener.onStoryClick(story) }

            with (binding.timeInfoView.timeInfoViewBinding) {
                durationText.setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                durationText.setTextColorByType(textColor)
                timeText.setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                timeText.setTextColorByType(textColor)
            }
        }

        companion object
    }

    /**
     * Implemented by the owner of the adapter; both holders call it with the story bound to the
     * tapped card.
     */
    interface OnStoryClickListener {
        fun onStoryClick(story: Story)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HomeStory>() {
            override fun areItemsTheSame(
                oldItem: HomeStory,
                newItem: HomeStory
            ): Boolean {
                // Full equality here means that an edited story counts as a different item, so
                // DiffUtil removes and inserts it instead of updating it in place.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: HomeStory,
                newItem: HomeStory
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
