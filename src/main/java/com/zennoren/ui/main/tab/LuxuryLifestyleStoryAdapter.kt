/*
 * Renders home-section stories for a luxury or lifestyle section, either as horizontal carousel
 * cards (grid mode) or as list rows; one `itemType` value picks the layout and holder class for
 * every item. The adapter's optional color overrides pass into each holder. Each holder works out
 * its mode-specific default styles and colors once, when it is built. On each bind it then applies
 * styles, text size, read state, flag, colors, image, click handlers and time info to one
 * `HomeStory`. Each holder remembers the story it shows and starts a player-video lookup for it,
 * dropping any result that arrives after the holder has been rebound to a different story.
 * `bindItems` fills a caller-supplied view with the longest title and time strings of the whole
 * list, a placeholder image and flag 1.
 */
package com.zennoren.ui.main.tab

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticleHeaderBinding3
import app.binding.FlagLabelsBinding
import app.binding.StoryListItemBinding
import app.story.list.BaseStoryAdapter
import app.ui.StoryViewHolder
import app.util.applyFlag
import app.util.dpToPx
import app.util.findVideoForStory
import app.util.getColorCompat
import app.util.inflateView
import app.util.isNotNullOrEmpty
import app.util.isTablet
import app.util.loadImageWithFallbackOrHide
import app.util.longestString
import app.util.setMargins2
import app.util.setSanitizedText
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

/**
 * A null override means the holder falls back to its own mode default. `itemType` is fixed for the
 * adapter's lifetime, so every holder it creates is the same class.
 */
class LuxuryLifestyleStoryAdapter(
    private val backgroundColorOverride: Int? = null,
    private val titleColorOverride: Int? = null,
    private val timeColorOverride: Int? = null,
    private val bottomPaddingOverride: Int? = null,
    private val itemType: LayoutMode,
    private val viewMode: SectionType,
    private val itemClickListener: StoryClickListener
) : BaseStoryAdapter(DIFF_CALLBACK) {

    /**
     * Both callbacks receive the `Story` captured when the row was bound. `videoBC` is
     * `currentVideo` at click time, so it is null when the story has no usable video data or the
     * lookup has not delivered a result yet.
     */
    interface StoryClickListener {
        fun onStoryClick(story: Story)
        fun onVideoPlayClick(view: View, story: Story, videoBC: Video?)
    }

    /**
     * Must name the same layout that `onCreateViewHolder` inflates for the same mode, or the view
     * handed to `bindItems` and the real rows would use different layouts.
     */
    override fun getItemLayoutId(): Int {
        return when (itemType) {
            LayoutMode.GridMode -> R.layout.item_home_luxury_lifestyle_secondary_grid_story
            LayoutMode.ListMode -> R.layout.item_home_luxury_lifestyle_secondary_list_story
        }
    }

    /**
     * `viewType` is ignored: the holder class follows `itemType` alone. A missing bottom padding
     * override falls back to the base adapter's `bottomPadding`.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (itemType) {
            LayoutMode.GridMode -> GridStoryViewHolder(
                parent.inflateView(R.layout.item_home_luxury_lifestyle_secondary_grid_story),
                itemClickListener,
                backgroundColorOverride,
                titleColorOverride,
                timeColorOverride,
                bottomPaddingOverride ?: bottomPadding,
                viewMode,
            )
            LayoutMode.ListMode -> ListStoryViewHolder(
                parent.inflateView(R.layout.item_home_luxury_lifestyle_secondary_list_story),
                itemClickListener,
                backgroundColorOverride,
                titleColorOverride,
                timeColorOverride,
                bottomPaddingOverride ?: bottomPadding,
                viewMode,
            )
        }
    }

    /**
     * The unchecked cast holds because `onCreateViewHolder` builds only the holder class that
     * matches `itemType`. `textSize` comes from the base adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (itemType) {
            LayoutMode.GridMode -> (holder as GridStoryViewHolder).bind(getItem(position), textSize, position)
            LayoutMode.ListMode -> (holder as ListStoryViewHolder).bind(getItem(position), textSize, position)
        }
    }

    /**
     * `mapNotNull` drops stories with a null title or timeDistance before `longestString` picks
     * one. For example, titles `["Gala", null, "A long night of fashion"]` reduce to two
     * candidates. The card is always bound with flag 1 and the breaking label text.
     */
    override fun bindItems(maxHeightView: View, list: List<HomeStory>) {
        when (itemType) {
            LayoutMode.GridMode -> {
                val binding = ArticleHeaderBinding3.bind(maxHeightView)
                // Only LifeStyle restyles the view here, matching the appearances the holders
                // apply in `bind`; Luxury keeps whatever the layout defines.
                if (viewMode == SectionType.LifeStyle) {
                    binding.tvTitle.setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeLifestyle_CarouselStory_Title)
                    binding.timeInfoView.setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeLifestyle_Timestamp)
                }
                GridStoryViewHolder.bindCarouselCard(
                    binding,
                    list.mapNotNull { it.story.title }.longestString(),
                    list.mapNotNull { it.story.timeDistance }.longestString(),
                    1,
                    ContextCompat.getString(maxHeightView.context, R.string.breaking_label)
                )
            }
            LayoutMode.ListMode -> {
                val binding = StoryListItemBinding.bind(maxHeightView)
                if (viewMode == SectionType.LifeStyle) {
                    binding.tvTitle.setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeLifestyle_ListStory_Title)
                    binding.timeInfoView.setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeLifestyle_Timestamp)
                }
                ListStoryViewHolder.bindCarouselCard(
                    binding,
                    list.mapNotNull { it.story.title }.longestString(),
                    list.mapNotNull { it.story.timeDistance }.longestString(),
                    1,
                    ContextCompat.getString(maxHeightView.context, R.string.breaking_label)
                )
            }
        }
    }

    /**
     * Carousel card holder. Besides the shared binding steps, it adds per-position horizontal
     * margins on phones.
     */
    class GridStoryViewHolder(
        view: View,
        private val clickListener: StoryClickListener,
        private val backgroundColorOverride: Int?,
        private val titleColorOverride: Int?,
        private val timeColorOverride: Int?,
        private val bottomPaddingOverride: Int?,
        private val viewMode: SectionType,
    ) : StoryViewHolder(view) {
        private val binding = ArticleHeaderBinding3.bind(view)
        /**
         * `currentStory` and `currentVideo` together form the video cache. `currentVideo` is only
         * valid for the story held in `currentStory`.
         */
        private var currentStory: Story? = null
        private var currentVideo: Video? = null

        /**
         * `viewMode` never changes for a holder, so the style ids are resolved once. They are
         * reapplied on every bind because `setTextAppearance` also resets text size, letting
         * `applyTextSize` start from the base style each time.
         */
        private val defaultTimestampStyle: Int = when (viewMode) {
            SectionType.Luxury -> R.style.CnaTextAppearance_LandingPage_HomeLuxury_Timestamp
            SectionType.LifeStyle -> R.style.CnaTextAppearance_LandingPage_HomeLifestyle_Timestamp
        }

        /**
         * Null for Luxury means the title keeps the appearance defined in the layout.
         */
        private val defaultTitleStyle: Int? = when (viewMode) {
            SectionType.Luxury -> null
            SectionType.LifeStyle -> R.style.CnaTextAppearance_LandingPage_HomeLifestyle_CarouselStory_Title
        }

        /**
         * Holds a color resource id, not a color value; it is resolved through `getColorCompat` in
         * `bind`. An override replaces the mode default for both modes.
         */
        private val timeColor: Int = timeColorOverride ?: when (viewMode) {
            SectionType.Luxury -> R.color.default_time_stamp_color_prominent
            SectionType.LifeStyle -> R.color.default_time_stamp_color
        }

        /**
         * Converted once from 20dp; at a density of 2 this is 40px.
         */
        private val horizontalMargin = itemView.context.dpToPx(20)

        /**
         * The background is set only once, at creation, because the override cannot change while
         * the holder lives.
         */
        init {
            binding.root.setBackgroundResource(backgroundColorOverride ?: R.color.home_luxury_section_background_color)
        }

        /**
         * The cached video is cleared only when the new story differs by `equals`, so rebinding an
         * equal story keeps the video already found and does not look it up again.
         */
        private fun setStory(story: Story?) {
            if (currentStory != story) currentVideo = null
            currentStory = story
            loadVideo()
        }

        /**
         * A lookup starts only when no video is cached and the story's video has a non-empty
         * `accountId` and `player`. The callback compares the current story by identity against
         * the one captured at request time. Example: bind story A, which starts a lookup, then
         * rebind to story B; when A's result arrives, `currentStory` is B, so the result is
         * discarded.
         */
        private fun loadVideo() {
            if (currentVideo == null && currentStory?.video?.accountId.isNotNullOrEmpty()
                && currentStory?.video?.player.isNotNullOrEmpty()
            ) {
                val requested = currentStory
                requested?.video?.let { video -> video.findVideoForStory { if (currentStory === requested) currentVideo = it } }
            }
        }

        /**
         * Order matters: text appearances first, then `applyTextSize`, then the colors. Setting
         * the colors after the appearances keeps the appearances from overwriting them.
         */
        fun bind(homeStory: HomeStory, size: TextSize, position: Int) {
            setStory(homeStory.story)
            val story = homeStory.story

            defaultTitleStyle?.let { binding.tvTitle.setTextAppearance(it) }
            binding.timeInfoView.setTextAppearance(defaultTimestampStyle)
            super.applyTextSize(size, binding.tvTitle, binding.tvFlag, binding.timeInfoView)
            // Phones only; tablets keep the layout's margins. Position 0 gets a left and a right
            // margin, and later cards get only a right margin. This gives a 20dp gap before the
            // first card and between all cards.
            if (!itemView.context.isTablet) {
                if (position == 0) {
                    // Add for first in carousel
                    binding.root.setMargins2(horizontalMargin, 0, horizontalMargin, 0)
                } else {
                    binding.root.setMargins2(0, 0, horizontalMargin, 0)
                }
            }
            applyReadState(story, itemView)
            // `applyFlag` fills the flag labels first; `applyFlagStyle` then recolors them, but
            // only in Luxury mode.
            applyFlag(story.flag, binding.tvFlag, story.flagString)
            applyFlagStyle(binding.tvFlag, story.flag)
            binding.tvTitle.setTextColor(
                itemView.context.getColorCompat(
                    titleColorOverride ?: R.color.cna_home_luxury_text_color
                )
            )
            binding.timeInfoView.timeInfoViewBinding.run {
                durationText.setTextColor(itemView.context.getColorCompat(timeColor))
                timeText.setTextColor(itemView.context.getColorCompat(timeColor))
            }
            binding.tvTitle.setSanitizedText(story.title)

            // Prefers the 5:4 image and falls back to the original URL, or to the plain URL when
            // there is no original.
            val gridImageUrl = story.imageUrlAspect5x4
            val fullImageUrl = story.originalImageUrl ?: story.imageUrl
            binding.ivImage.loadImageWithFallbackOrHide(
                gridImageUrl,
                fullImageUrl,
            )

            // The listener captures this bind's `story`, so a recycled holder always reports the
            // story it currently shows.
            binding.root.setOnClickListener {
                clickListener.onStoryClick(story)
            }

            // The options button and play icon are hidden on every bind. The options click handler
            // is still attached and passes `currentVideo` as it is when the click happens.
            binding.options.isGone = true
            binding.playIcon.isGone = true
            binding.options.setOnClickListener {
                clickListener.onVideoPlayClick(it, story, currentVideo)
            }
            // Receives the raw override, which may be null, rather than the resolved `timeColor`.
            binding.timeInfoView.bindTimeInfo(story.timeDistance, story.duration, story.programIcon, timeColorOverride)
        }

        companion object {
            /**
             * Lives in the companion so it can fill any `ArticleHeaderBinding3` without a holder.
             * It uses the launcher icon as the image and passes no duration or program icon.
             */
            fun bindCarouselCard(
                binding: ArticleHeaderBinding3,
                title: String?,
                timeDistance: String?,
                flag: Int?,
                flagString: String?
            ) {
                binding.ivImage.setImageResource(R.drawable.ic_launcher)
                applyFlag(flag, binding.tvFlag, flagString)
                binding.tvTitle.setSanitizedText(title)
                binding.timeInfoView.bindTimeInfo(timeDistance, null, null)
            }
        }

        /**
         * Only Luxury recolors labels. Flag 0 gets a white tint with red text; flags 2, 5 and 6
         * get a white tint with black text; any other flag keeps the style set by `applyFlag`.
         */
        fun applyFlagStyle(binding: FlagLabelsBinding, flag: Int) {
            if (viewMode == SectionType.Luxury) {
                when (flag) {
                    0 -> binding.live.apply {
                        backgroundTintList = ColorStateList.valueOf(itemView.context.getColorCompat(R.color.white))
                        setTextColor(itemView.context.getColorCompat(R.color.red_flag_text_color))
                    }
                    2 -> binding.exclusive.apply {
                        backgroundTintList = ColorStateList.valueOf(itemView.context.getColorCompat(R.color.white))
                        setTextColor(itemView.context.getColorCompat(R.color.black))
                    }
                    5 -> binding.analysis.apply {
                        backgroundTintList = ColorStateList.valueOf(itemView.context.getColorCompat(R.color.white))
                        setTextColor(itemView.context.getColorCompat(R.color.black))
                    }
                    6 -> binding.default.apply {
                        backgroundTintList = ColorStateList.valueOf(itemView.context.getColorCompat(R.color.white))
                        setTextColor(itemView.context.getColorCompat(R.color.black))
                    }
                }
            }
        }
    }

    /**
     * List-row holder. It mirrors the grid holder's video cache, styling and click handling, but
     * uses `StoryListItemBinding`, sets no per-position margins and recolors the divider in Luxury
     * mode.
     */
    class ListStoryViewHolder(
        view: View,
        private val clickListener: StoryClickListener,
        private val backgroundColorOverride: Int?,
        private val titleColorOverride: Int?,
        private val timeColorOverride: Int?,
        private val bottomPaddingOverride: Int?,
        private val viewMode: SectionType,
    ) : StoryViewHolder(view) {
        private val binding = StoryListItemBinding.bind(view)
        private var currentStory: Story? = null
        private var currentVideo: Video? = null

        private val defaultTimestampStyle: Int = when (viewMode) {
            SectionType.Luxury -> R.style.CnaTextAppearance_LandingPage_HomeLuxury_Timestamp
            SectionType.LifeStyle -> R.style.CnaTextAppearance_LandingPage_HomeLifestyle_Timestamp
        }

        private val defaultTitleStyle: Int? = when (viewMode) {
            SectionType.Luxury -> null
            SectionType.LifeStyle -> R.style.CnaTextAppearance_LandingPage_HomeLifestyle_ListStory_Title
        }

        /**
         * Holds a color resource id; an override replaces the mode default for both modes.
         */
        private val timeColor: Int = timeColorOverride ?: when (viewMode) {
            SectionType.Luxury -> R.color.default_time_stamp_color_prominent
            SectionType.LifeStyle -> R.color.default_time_stamp_color
        }

        init {
            binding.root.setBackgroundResource(backgroundColorOverride ?: R.color.home_luxury_section_background_color)
        }

        /**
         * Clears the cached video only when the story changes by `equals`, then retries the lookup
         * if nothing is cached.
         */
        private fun setStory(story: Story?) {
            if (currentStory != story) currentVideo = null
            currentStory = story
            loadVideo()
        }

        /**
         * The identity check against the captured story drops results that arrive after the holder
         * has been rebound to a different story.
         */
        private fun loadVideo() {
            if (currentVideo == null && currentStory?.video?.accountId.isNotNullOrEmpty()
                && currentStory?.video?.player.isNotNullOrEmpty()
            ) {
                val requested = currentStory
                requested?.video?.let { video -> video.findVideoForStory { if (currentStory === requested) currentVideo = it } }
            }
        }

        fun bind(homeStory: HomeStory, size: TextSize, position: Int) {
            setStory(homeStory.story)
            val story = homeStory.story
            // The appearances are reapplied before `applyTextSize` so the size adjustment starts
            // from the base style on each rebind.
            defaultTitleStyle?.let { binding.tvTitle.setTextAppearance(it) }
            binding.timeInfoView.setTextAppearance(defaultTimestampStyle)

            super.applyTextSize(size, binding.tvTitle, binding.tvFlag, binding.timeInfoView)
            applyReadState(story, itemView)
            applyFlag(story.flag, binding.tvFlag, story.flagString)
            applyFlagStyle(binding.tvFlag, story.flag)
            binding.tvTitle.setTextColor(
                itemView.context.getColorCompat(
                    titleColorOverride ?: R.color.cna_home_luxury_text_color
                )
            )
            // Only Luxury replaces the divider background, loading a color resource as a drawable.
            // `viewMode` is fixed per holder, so a recycled LifeStyle row never carries the dark
            // divider.
            if (viewMode == SectionType.Luxury) {
                binding.divider.background =
                    ContextCompat.getDrawable(itemView.context, R.color.default_item_divider_color_dark)
            }
            binding.timeInfoView.timeInfoViewBinding.run {
                durationText.setTextColor(itemView.context.getColorCompat(timeColor))
                timeText.setTextColor(itemView.context.getColorCompat(timeColor))
            }
            binding.tvTitle.setSanitizedText(story.title)

            // Same image choice as the grid card: the 5:4 URL first, then the original or plain
            // URL as fallback.
            val listImageUrlAspect5x4 = story.imageUrlAspect5x4
            val imageUrl = story.originalImageUrl ?: story.imageUrl
            binding.ivImage.loadImageWithFallbackOrHide(listImageUrlAspect5x4, imageUrl)

            binding.root.setOnClickListener {
                clickListener.onStoryClick(story)
            }

            // The options button and play icon are hidden on every bind, but the click handler
            // still forwards whatever video is cached at click time.
            binding.ivOptions.isGone = true
            binding.icPlay.isGone = true
            binding.ivOptions.setOnClickListener {
                clickListener.onVideoPlayClick(it, story, currentVideo)
            }
            binding.timeInfoView.bindTimeInfo(story.timeDistance, story.duration, story.programIcon, timeColorOverride)
        }

        companion object {
            /**
             * A static helper that fills a list-row binding with a placeholder image, one flag, a
             * title and a time string, without needing a holder instance.
             */
            fun bindCarouselCard(
                binding: StoryListItemBinding,
                title: String?,
                timeDistance: String?,
                flag: Int?,
                flagString: String?
            ) {
                binding.ivImage.setImageResource(R.drawable.ic_launcher)
                applyFlag(flag, binding.tvFlag, flagString)
                binding.tvTitle.setSanitizedText(title)
                binding.timeInfoView.bindTimeInfo(timeDistance, null, null)
            }
        }

        /**
         * Same recoloring as the grid holder: in Luxury, flag 0 gets a white tint with red text,
         * and flags 2, 5 and 6 get a white tint with black text.
         */
        private fun applyFlagStyle(binding: FlagLabelsBinding, flag: Int) {
            if (viewMode == SectionType.Luxury) {
                when (flag) {
                    0 -> binding.live.apply {
                        backgroundTintList = ColorStateList.valueOf(itemView.context.getColorCompat(R.color.white))
                        setTextColor(itemView.context.getColorCompat(R.color.red_flag_text_color))
                    }
                    2 -> binding.exclusive.apply {
                        backgroundTintList = ColorStateList.valueOf(itemView.context.getColorCompat(R.color.white))
                        setTextColor(itemView.context.getColorCompat(R.color.black))
                    }
                    5 -> binding.analysis.apply {
                        backgroundTintList = ColorStateList.valueOf(itemView.context.getColorCompat(R.color.white))
                        setTextColor(itemView.context.getColorCompat(R.color.black))
                    }
                    6 -> binding.default.apply {
                        backgroundTintList = ColorStateList.valueOf(itemView.context.getColorCompat(R.color.white))
                        setTextColor(itemView.context.getColorCompat(R.color.black))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Both checks use `HomeStory` equality. Any changed field therefore makes DiffUtil treat
         * the story as a different item, a removal plus an insertion, rather than an in-place
         * change of the same item.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HomeStory>() {
            override fun areItemsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
                return oldItem == newItem
            }
        }
    }
}
