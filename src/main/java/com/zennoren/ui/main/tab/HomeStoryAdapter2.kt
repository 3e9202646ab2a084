/*
 * Feeds a list of HomeStory items into a RecyclerView using one of two card layouts, chosen once
 * for the whole adapter by the ImageSize passed in rather than per item. onCreateViewHolder
 * inflates that layout and hands every styling option from the constructor to the matching holder.
 * onBindViewHolder casts the holder back to the same type and calls its bind with the current text
 * size from TextSizeListAdapter. Each bind writes the title, image, flag label and time info, then
 * applies colour overrides, and finally routes taps to the shared OnItemClickListener with the
 * bound Story. Because itemType drives both the inflation and the cast, the two when blocks must
 * stay in step.
 */
package com.zennoren.ui.main.tab

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.StoryViewHolder
import app.ui.TextSizeListAdapter
import com.zennoren.R
import com.zennoren.content.model.Flag
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import app.binding.FlagLabelsBinding
import app.binding.ImageTimeBinding
import app.binding.StoryCardBinding2
import app.util.applyFlag
import app.util.getColorCompat
import app.util.getDimensionPx
import app.util.inflate
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText
import app.util.setTypefaceRes

/**
 * Every constructor option applies to all rows alike. titleAppearance is a typeface resource
 * passed to setTypefaceRes, typography supplies full text appearances applied after it, and
 * prominent switches every colour choice to the alternate palette.
 */
class HomeStoryAdapter2(
    private val itemType: ImageSize,
    private val itemClickListener: OnItemClickListener,
    private val showDivider: Boolean = false,
    private val titleAppearance: Int? = null,
    private val titleColor: Int? = null,
    private val showTimeDistance: Boolean = false,
    private val prominent: Boolean = false,
    private val typography: StoryTypography = StoryTypography(),
) : TextSizeListAdapter<HomeStory, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The cast is only valid because onCreateViewHolder built the holder from this same itemType.
     * Medium rows also receive itemCount so they can hide the divider on the last row, while
     * Thumbnail rows do not need the list size.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (itemType) {
            ImageSize.Thumbnail -> {
                (holder as FullImageStoryViewHolder).bind(getItem(position), textSize, position)
            }

            ImageSize.Medium -> {
                (holder as LeftImageStoryViewHolder).bind(
                    getItem(position),
                    textSize,
                    position,
                    itemCount
                )
            }
        }
    }

    companion object {
        /**
         * Both checks use HomeStory equality, so any changed field makes DiffUtil treat the row as
         * removed and inserted rather than updated in place. Equal items are left alone without
         * rebinding.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HomeStory>() {
            override fun areItemsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * viewType is not consulted because one adapter instance only ever produces one kind of
     * holder, fixed by itemType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (itemType) {
            ImageSize.Thumbnail -> {
                (parent.inflate(
                    R.layout.item_lifestyle_full_top_image_story
                )).let {
                    FullImageStoryViewHolder(
                        it,
                        itemClickListener,
                        showDivider,
                        titleAppearance,
                        titleColor,
                        showTimeDistance,
                        prominent,
                        typography,
                    )
                }
            }

            ImageSize.Medium -> {
                (parent.inflate(
                    R.layout.item_lifestyle_left_image_story
                )).let {
                    LeftImageStoryViewHolder(
                        it,
                        itemClickListener,
                        showDivider,
                        titleAppearance,
                        titleColor,
                        showTimeDistance,
                        prominent,
                        typography,
                    )
                }
            }
        }
    }

    /**
     * Binds the full-top-image layout through ImageTimeBinding, using the options handed over by
     * onCreateViewHolder.
     */
    class FullImageStoryViewHolder(
        view: View,
        private val itemClickListener: OnItemClickListener,
        private val showDivider: Boolean,
        private val titleAppearance: Int?,
        private val titleColor: Int?,
        private val showTimeDistance: Boolean,
        private val prominent: Boolean,
        private val typography: StoryTypography,
    ) : StoryViewHolder(view) {

        private val binding = ImageTimeBinding.bind(view)

        /**
         * Holds the most recently bound Story and is overwritten on each bind, since holders are
         * recycled across rows.
         */
        private var story: Story? = null

        companion object {
            /**
             * Sends the bound story to the listener owned by this holder.
             */
            private fun onItemClick(
                holder: FullImageStoryViewHolder,
                story: Story,
                view: View
            ) {
                holder.itemClickListener.onItemClick(
                    story
                )
            }
        }

        /**
         * Order matters here. The typeface resource goes first, then a full text appearance, which
         * can replace size and colour. After that come applyTextSize and applyReadState, so the
         * user's text size setting wins over the appearance. titleColor comes near the end so it
         * overrides colours set earlier in this method.
         */
        fun bind(homeStory: HomeStory, scale: TextSize?, position: Int) {
            this.story = homeStory.story
            val story = homeStory.story

            titleAppearance?.let {
                binding.title.setTypefaceRes(it)
            }
            typography.titleTextAppearance?.let {
                binding.title.setTextAppearance(it)
            }
            super.applyTextSize(scale, binding.title)
            super.applyReadState(story, itemView)

            // Extra bottom padding is added only when time distance is shown. Since
            // showTimeDistance is fixed per adapter, every row of one list gets the same padding
            // even though it is never reset here.
            if (showTimeDistance) {
                binding.root.setPadding(0, 0, 0, itemView.context.getDimensionPx(R.dimen.dp_16))
            }
            binding.title.setSanitizedText(story.title)
            // Tries the 5:4 image first. If that fails, it falls back to originalImageUrl, or to
            // imageUrl when originalImageUrl is null.
            binding.image.loadImageWithFallbackOrHide(
                primaryUrl = story.imageUrlAspect5x4,
                fallbackUrl = story.originalImageUrl ?: story.imageUrl
            )
            // applyFlagStyle runs after applyFlag so the recolouring is the last write to the
            // label views.
            applyFlag(story.flag, binding.flag, story.flagString)
            applyFlagStyle(binding.flag, story.flag!!, prominent)
            // Time distance is passed only when showTimeDistance is on, while duration and program
            // icon are always passed.
            binding.timeInfo.bindTimeInfo(
                if (showTimeDistance) story.timeDistance else null,
                story.duration,
                story.programIcon,
                if (prominent) R.color.default_time_stamp_color_prominent else R.color.default_time_stamp_color
            )
            // Restyles both timestamp views after bindTimeInfo. A null timestampTextAppearance
            // falls back to the regular timestamp style. Colour is set after the appearance
            // because setTextAppearance replaces the text colour.
            binding.timeInfo.timeInfoViewBinding.let {
                val appearance =
                    typography.timestampTextAppearance ?: R.style.CnaTextAppearance_Timestamp_Regular
                it.tvDuration.setTextAppearance(appearance)
                it.tvDuration.setTextColor(
                    itemView.context.getColorCompat(
                        if (prominent) R.color.default_time_stamp_color_prominent else R.color.default_time_stamp_color
                    )
                )
                it.tvTime.setTextAppearance(appearance)
                it.tvTime.setTextColor(
                    itemView.context.getColorCompat(
                        if (prominent) R.color.default_time_stamp_color_prominent else R.color.default_time_stamp_color
                    )
                )
            }
            // The time info follows the user's text scale only when a custom timestamp appearance
            // is configured.
            if (typography.timestampTextAppearance != null) {
                binding.timeInfo.setTextScale(scale)
            }
            // titleColor recolours the title and the duration but not tvTime, which keeps the
            // timestamp colour set above.
            titleColor?.let {
                binding.title.setTextColor(ContextCompat.getColor(itemView.context, it))
                binding.timeInfo.timeInfoViewBinding.tvDuration.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        it
                    )
                )
            }
            // A fresh listener is set on each bind so the lambda captures this row's story rather
            // than one from an earlier binding of the recycled view.
            binding.root.setOnClickListener {
                onItemClick(this, story, it)
            }
        }

        // Recolours the label for the given flag code; other codes are left untouched.
        private fun applyFlagStyle(
            flagLabels: FlagLabelsBinding,
            flag: Int,
            prominent: Boolean
        ) {
            // There are two palettes. For EXCLUSIVE, ANALYSIS and OTHER, prominent gives black
            // text on white, otherwise white on black. LIVE uses its own pair: red_flag_text_color
            // text on white when prominent, and white text on red_flag_text_color otherwise.
            val textColorId = if (prominent) R.color.black else R.color.white
            val backgroundColorId = if (prominent) R.color.white else R.color.black
            val defaultFlagBgColor = if (prominent) R.color.white else R.color.red_flag_text_color
            val defaultFlagText = if (prominent) R.color.red_flag_text_color else R.color.white

            // Matches the Int constants from Flag. For example, with prominent false, a LIVE story
            // gets white text on a red_flag_text_color tint, and only the live view is changed.
            when (flag) {
                Flag.EXCLUSIVE -> {
                    flagLabels.exclusive.backgroundTintList =
                        ColorStateList.valueOf(itemView.context.getColorCompat(backgroundColorId))
                    flagLabels.exclusive.setTextColor(itemView.context.getColorCompat(textColorId))
                }

                Flag.LIVE -> {
                    flagLabels.live.backgroundTintList =
                        ColorStateList.valueOf(
                            itemView.context.getColorCompat(
                                defaultFlagBgColor
                            )
                        )
                    flagLabels.live.setTextColor(
                        itemView.context.getColorCompat(
                            defaultFlagText
                        )
                    )
                }

                Flag.ANALYSIS -> {
                    flagLabels.analysis.backgroundTintList =
                        ColorStateList.valueOf(itemView.context.getColorCompat(backgroundColorId))
                    flagLabels.analysis.setTextColor(itemView.context.getColorCompat(textColorId))
                }

                Flag.OTHER -> {
                    flagLabels.defaultFlag.backgroundTintList =
                        ColorStateList.valueOf(itemView.context.getColorCompat(backgroundColorId))
                    flagLabels.defaultFlag.setTextColor(itemView.context.getColorCompat(textColorId))
                }
            }
        }
    }

    /**
     * Binds the left-image card through StoryCardBinding2. Unlike the full-image holder, it also
     * decides the visibility of the time info and of a row divider.
     */
    class LeftImageStoryViewHolder(
        view: View,
        private val itemClickListener: OnItemClickListener,
        private val showDivider: Boolean,
        private val titleAppearance: Int?,
        private val titleColor: Int?,
        private val showTimeDistance: Boolean,
        private val prominent: Boolean,
        private val typography: StoryTypography,
    ) : StoryViewHolder(view) {
        private val binding = StoryCardBinding2.bind(view)
        private var story: Story? = null

        companion object {
            private fun onItemClick(
                holder: LeftImageStoryViewHolder,
                story: Story,
                view: View
            ) {
                holder.itemClickListener.onItemClick(
                    story
                )
            }
        }

        /**
         * size is the adapter's itemCount and is used together with position to drop the divider
         * on the last row. Title styling follows the same order as in the full-image holder.
         */
        fun bind(homeStory: HomeStory, scale: TextSize?, position: Int, size: Int) {
            this.story = homeStory.story
            val story = homeStory.story

            titleAppearance?.let {
                binding.tvTitle.setTypefaceRes(it)
            }
            typography.titleTextAppearance?.let {
                binding.tvTitle.setTextAppearance(it)
            }
            super.applyTextSize(scale, binding.tvTitle)
            super.applyReadState(story, itemView)

            binding.tvTitle.setSanitizedText(story.title)

            // Timestamp styling happens before bindTimeInfo here, the reverse of the full-image
            // holder, so whatever bindTimeInfo writes to these views lands on top of it.
            binding.timeInfoView.let { timeInfoViewBinding ->
                val tc =
                    timeInfoViewBinding.timeInfoViewBinding
                val appearance =
                    typography.timestampTextAppearance
                        ?: R.style.CnaTextAppearance_Timestamp_Regular
                tc.tvDuration.setTextAppearance(appearance)
                tc.tvDuration.setTextColor(
                    itemView.context.getColorCompat(
                        if (prominent) R.color.default_time_stamp_color_prominent else R.color.default_time_stamp_color
                    )
                )
                tc.tvTime.setTextAppearance(appearance)
                tc.tvTime.setTextColor(
                    itemView.context.getColorCompat(
                        if (prominent) R.color.default_time_stamp_color_prominent else R.color.default_time_stamp_color
                    )
                )
            }
            // In this layout only the title takes titleColor; the timestamps keep their own
            // colour.
            titleColor?.let {
                binding.tvTitle.setTextColor(ContextCompat.getColor(itemView.context, it))
            }
            binding.ivImage.loadImageWithFallbackOrHide(
                primaryUrl = story.imageUrlAspect5x4,
                fallbackUrl = story.originalImageUrl ?: story.imageUrl
            )
            applyFlag(story.flag, binding.tvFlag, story.flagString)
            applyFlagStyle(binding.tvFlag, story.flag!!, prominent)
            // The branches are checked in order. No time distance and no duration hides the time
            // info. Otherwise, showTimeDistance shows both. Otherwise, no duration hides it.
            // Otherwise, only the duration is shown. For example, showTimeDistance false,
            // timeDistance set and duration empty gives GONE. Every branch sets visibility
            // explicitly because recycled views keep their earlier state.
            if (story.timeDistance.isNullOrEmpty() && story.duration.isNullOrEmpty()) {
                binding.timeInfoView.visibility = View.GONE
            } else if (showTimeDistance) {
                binding.timeInfoView.visibility = View.VISIBLE
                // Inside this branch showTimeDistance is true, so the time distance is always
                // passed.
                binding.timeInfoView.bindTimeInfo(
                    if (showTimeDistance) story.timeDistance else null,
                    story.duration,
                    story.programIcon,
                    if (prominent) R.color.default_time_stamp_color_prominent else R.color.default_time_stamp_color
                )
            } else if (story.duration.isNullOrEmpty()) {
                binding.timeInfoView.visibility = View.GONE
            } else {
                binding.timeInfoView.visibility = View.VISIBLE
                // Here showTimeDistance is false, so only the duration and program icon reach
                // bindTimeInfo.
                binding.timeInfoView.bindTimeInfo(
                    if (showTimeDistance) story.timeDistance else null,
                    story.duration,
                    story.programIcon,
                    if (prominent) R.color.default_time_stamp_color_prominent else R.color.default_time_stamp_color
                )
            }
            if (typography.timestampTextAppearance != null) {
                binding.timeInfoView.setTextScale(scale)
            }
            // The divider shows for every row except the last. For example, with 5 items,
            // positions 0 to 3 show it and position 4 hides it. When showDivider is false it is
            // hidden on all rows, and prominent only picks its colour.
            if (showDivider && position != (size - 1)) {
                if (prominent) {
                    binding.itemDivider.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.lifestyle_luxury_divider_color
                        )
                    )
                } else {
                    binding.itemDivider.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.default_item_divider_color
                        )
                    )
                }
                binding.clDivider.visibility = View.VISIBLE
            } else {
                binding.clDivider.visibility = View.GONE
            }
            // The listener is rebound on each bind so it captures the current row's story.
            binding.root.setOnClickListener {
                onItemClick(this, story, it)
            }
        }

        // Recolours the label for the given flag code; other codes are left untouched.
        fun applyFlagStyle(
            flagLabels: FlagLabelsBinding,
            flag: Int,
            prominent: Boolean
        ) {
            // These are the same colour rules as the full-image holder's version, so the two must
            // change together to keep both layouts matching.
            val textColorId = if (prominent) R.color.black else R.color.white
            val backgroundColorId = if (prominent) R.color.white else R.color.black
            val defaultFlagBgColor = if (prominent) R.color.white else R.color.red_flag_text_color
            val defaultFlagText = if (prominent) R.color.red_flag_text_color else R.color.white

            when (flag) {
                Flag.EXCLUSIVE -> {
                    flagLabels.exclusive.backgroundTintList =
                        ColorStateList.valueOf(itemView.context.getColorCompat(backgroundColorId))
                    flagLabels.exclusive.setTextColor(itemView.context.getColorCompat(textColorId))
                }

                Flag.LIVE -> {
                    flagLabels.live.backgroundTintList =
                        ColorStateList.valueOf(
                            itemView.context.getColorCompat(
                                defaultFlagBgColor
                            )
                        )
                    flagLabels.live.setTextColor(
                        itemView.context.getColorCompat(
                            defaultFlagText
                        )
                    )
                }

                Flag.ANALYSIS -> {
                    flagLabels.analysis.backgroundTintList =
                        ColorStateList.valueOf(itemView.context.getColorCompat(backgroundColorId))
                    flagLabels.analysis.setTextColor(itemView.context.getColorCompat(textColorId))
                }

                Flag.OTHER -> {
                    flagLabels.defaultFlag.backgroundTintList =
                        ColorStateList.valueOf(itemView.context.getColorCompat(backgroundColorId))
                    flagLabels.defaultFlag.setTextColor(itemView.context.getColorCompat(textColorId))
                }
            }
        }

    }

    /**
     * Receives the Story of a tapped row. Both holders call it from a click listener on their root
     * view.
     */
    interface OnItemClickListener {
        fun onItemClick(story: Story)
    }

    /**
     * Holds optional style resources. A null titleTextAppearance leaves the title styled by the
     * layout and titleAppearance. A null timestampTextAppearance selects the regular timestamp
     * style and skips scaling of the time info text.
     */
    data class StoryTypography(
        val titleTextAppearance: Int? = null,
        val timestampTextAppearance: Int? = null,
    )
}
