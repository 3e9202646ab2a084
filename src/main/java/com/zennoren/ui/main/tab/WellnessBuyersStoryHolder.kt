/*
 * Binds a wellness-and-buyers section in which the first story becomes a featured block and up to
 * four more fill a secondary area. The featured image, the description container and the
 * description's fallback click all open the stored featuredStory. On tablets the secondary stories
 * go into one two-column grid. On phones they are split into a two-column thumbnail grid and a
 * vertical list of medium cards. An empty story list hides both areas and returns early.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FeaturedStoryLayoutBinding
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.ui.custom_view.HtmlTextView
import android.widget.ImageView
import app.display.FloatGridSpacingDecoration
import app.display.SpacingConfig
import app.util.dpToPx
import app.util.getColorCompat
import app.util.inflateView
import app.util.isTablet
import app.util.loadImageWithFallbackOrHide
import app.util.applyFlagAlt2
import app.util.setSanitizedText
import app.feed.items.WellnessAndBuyersStory

class WellnessBuyersStoryHolder(
    view: View,
    private val clickListener: LandingViewHolder.ItemClickListener
) : BaseListViewHolder(
    view = view,
    itemClickListener = clickListener
) {

    private val binding = FeaturedStoryLayoutBinding.bind(view)

    /**
     * The click listeners set in init read this when a click happens, so each click uses the story
     * bound most recently. Clicks do nothing while it is null.
     */
    private var featuredStory: Story? = null

    init {
        binding.featuredImage.setOnClickListener { featuredStory?.let { clickListener.onItemAction(it) } }
        binding.featuredDescriptionContainer.setOnClickListener { featuredStory?.let { clickListener.onItemAction(it) } }
    }

    private fun hideSecondaryGrid() {
        // isVisible = false sets the view to GONE, the same state an empty story list gives it.
        binding.secondaryStory.isVisible = false
    }

    private fun bindStoryRows(stories: List<Story>) {
        // Pairs the secondary stories and uses at most two pairs. The first pair goes in the
        // two-column grid and the second in the vertical list. With 4 stories, [s1, s2] goes to
        // the grid and [s3, s4] to the list. With 3, the list gets only [s3]. With 1 or 2, the
        // list is emptied.
        if (stories.size <= 2) binding.mediumStories.adapter = null
        stories.chunked(2).take(2).forEachIndexed { index, chunkedStories ->
            val style = if (index == 0) ImageSize.Thumbnail else ImageSize.Medium
            val adapter = HomeStoryAdapter2(
                style,
                object : HomeStoryAdapter2.OnItemClickListener {
                    override fun onItemClick(story: Story) =
                        clickListener.onItemAction(story)
                },
                index > 0
            )
            if (index == 0) {
                binding.thumbnailStories.layoutManager = GridLayoutManager(itemView.context, 2)
                val divider = SpacingConfig(
                    left = itemView.context.dpToPx(24), right = itemView.context.dpToPx(24),
                    top = itemView.context.dpToPx(24),
                    bottom = itemView.context.dpToPx(12),
            )
                val spacingItemDecoration = FloatGridSpacingDecoration(2, divider)
                binding.thumbnailStories.adapter = adapter
                // The spacing decoration is added only while none exists, so rebinding does not
                // stack spacing. Whichever SpacingConfig is added first, the phone one with a 12dp
                // bottom or the tablet one without it, stays for the life of the view.
                if (binding.thumbnailStories.itemDecorationCount == 0) {
                    binding.thumbnailStories.addItemDecoration(spacingItemDecoration)
                }
            } else {
                binding.mediumStories.layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                binding.mediumStories.adapter = adapter
            }
            // Every story is wrapped in a HomeStory with the same second argument, 0.
            adapter.submitList(chunkedStories.map { HomeStory(it, 0) })
        }
    }

    private fun bindStoryList(stories: List<Story>) {
        // The tablet check runs on every bind. Only the phone path writes to mediumStories.
        if (itemView.context.isTablet())
            bindGridStories(stories)
        else bindStoryRows(stories)
    }

    /**
     * This puts all of up to four stories into one thumbnail grid. For example, 4 stories make two
     * rows of two.
     */
    private fun bindGridStories(stories: List<Story>) {
        val layoutManager = GridLayoutManager(itemView.context, 2)
        val divider = SpacingConfig(
            left = itemView.context.dpToPx(24), right = itemView.context.dpToPx(24),
            top = itemView.context.dpToPx(24)
        )
        val spacingItemDecoration = FloatGridSpacingDecoration(2, divider)
        val adapter = HomeStoryAdapter2(
            ImageSize.Thumbnail,
            object : HomeStoryAdapter2.OnItemClickListener {
                override fun onItemClick(story: Story) =
                    clickListener.onItemAction(story)
            }
        )
        binding.thumbnailStories.layoutManager = layoutManager
        binding.thumbnailStories.adapter = adapter
        if (binding.thumbnailStories.itemDecorationCount == 0) {
            binding.thumbnailStories.addItemDecoration(spacingItemDecoration)
        }
        adapter.submitList(stories.map { HomeStory(it, 0) })
    }

    private fun bindDescription(view: HtmlTextView, description: String?) {
        // Null and empty descriptions both hide the view. Otherwise the text is rendered with two
        // callbacks: the first forwards its argument to onUrlClick and the second opens the
        // featured story.
        if (description == null || description.isEmpty())
            view.isVisible = false
        else {
            view.isVisible = true
            view.setHtmlTextWithClicks(
                description,
                true,
                { item -> clickListener.onUrlClick(item) },
                { featuredStory?.let { clickListener.onItemAction(it) } }
            )
        }
    }

    override fun onItemEvent(item: WellnessAndBuyersStory) {
        val stories = item.stories
        if (stories.isEmpty()) {
            binding.secondaryStory.isGone = true
            binding.featuredStory.isGone = true
            return
        }
        // Both areas are made visible again because an earlier bind of this recycled holder may
        // have hidden them.
        binding.secondaryStory.isVisible = true
        binding.featuredStory.isVisible = true

        applyTextSize(textSize, binding.featuredTitle, binding.featuredDescription)

        featuredStory = stories.firstOrNull()

        featuredStory?.let {
            with(binding) {
                // This loads imageUrlAspect5x4 with originalImageUrl as the fallback, or imageUrl
                // when originalImageUrl is null.
                featuredImage.loadImageWithFallbackOrHide(it.imageUrlAspect5x4, it.originalImageUrl ?: it.imageUrl)
                featuredTitle.setSanitizedText(it.title)
                bindDescription(featuredDescription, it.description)
                applyFlagAlt2(it.flag, flagBinding, it.flagString)
                timeInfo.bindTimeInfo(
                    null,
                    it.duration,
                    it.programIcon,
                    R.color.default_time_stamp_color_prominent
                )
                // These run after bindTimeInfo, so this appearance and colour are the last
                // ones set on the date and program icon views.
                val tsBinding = binding.timeInfo.timeInfoViewBinding
                tsBinding.tvTime.apply {
                    setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                    setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent))
                }
                tsBinding.tvDuration.apply {
                    setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                    setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent))
                }
            }
        }

        // Take 7 stories as an example: s1 is featured, s2 to s5 go to the secondary area, and s6
        // and s7 are not shown. With a single story, the secondary area is hidden even though it
        // was made visible above.
        if (stories.size > 1) {
            val secondaryGridStories = stories
                .drop(1)
                .take(4)
            bindStoryList(secondaryGridStories)
        } else hideSecondaryGrid()
    }

    /**
     * The featured image is the only image view given to the base class. The secondary adapters'
     * images are not included.
     */
    override fun getImageViews(): List<ImageView> {
        return listOf(binding.featuredImage)
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: LandingViewHolder.ItemClickListener,
            addPadding: Boolean
        ): StoryViewHolder {
            val view = parent.inflateView(R.layout.item_wellness_and_buyers_story, addPadding)
            return WellnessBuyersStoryHolder(view, clickListener)
        }
    }
}
