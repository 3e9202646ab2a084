/*
 * Lays out one feed item's list of stories as a featured block with several smaller entries, and
 * sends taps on any of them to the shared item click listener. onItem drives everything: it binds
 * index 0 to the large layout, index 1 to a thumbnail row, indices 2 and 3 to a two-column grid
 * and index 4 to a final row. It hides whatever the list is too short to fill. The three story
 * fields are shared state: onItem writes them and the click handlers set up once in init read
 * them, so taps follow the most recent bind.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FeaturedStoriesBinding
import app.display.FloatGridSpacingDecoration
import app.display.SpacingConfig
import app.feed.items.StyleAndBeautyStory
import app.util.applyFlag
import util.applyFlagLabel
import app.util.dpToPxByDensity
import app.util.getColorCompat
import app.util.inflateView
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.ui.custom_view.HtmlTextView
import com.google.android.material.imageview.ShapeableImageView

/**
 * Holder for the item_style_beauty_story layout; create is the factory that inflates it.
 */
class FeaturedStoryViewHolder3(
    view: View,
    private val clickListener: LandingViewHolder.ItemClickListener
) : BaseListViewHolder(view, clickListener) {

    private val binding = FeaturedStoriesBinding.bind(view)
    /**
     * Stays null until a bind has run; the click handlers do nothing while it is null.
     */
    private var featuredStory: Story? = null
    private var secondStory: Story? = null
    private var thirdStory: Story? = null

    /**
     * The listeners are attached once per holder rather than per bind, and each one reads its
     * story field when the tap happens.
     */
    init {
        binding.featuredImage.setOnClickListener {
            featuredStory?.let { clickListener.onItemAction(it) }
        }
        binding.featuredDesc.setOnClickListener {
            featuredStory?.let { clickListener.onItemAction(it) }
        }
        binding.thumbnailStory.setOnClickListener {
            secondStory?.let { clickListener.onItemAction(it) }
        }
        binding.lastStory.setOnClickListener {
            thirdStory?.let { clickListener.onItemAction(it) }
        }
    }

    /**
     * Trace with six stories: 0 is featured, 1 is the thumbnail, 2 and 3 go to the grid, 4 is the
     * last row, and 5 is never shown.
     */
    override fun onItem(item: StyleAndBeautyStory) {
        val stories = item.stories

        // An empty list hides both containers and returns early, so none of the stories or views
        // below are touched.
        if (stories.isEmpty()) {
            binding.secondaryStory.visibility = View.GONE
            binding.featuredStory.visibility = View.GONE
            return
        }
        binding.secondaryStory.visibility = View.VISIBLE
        binding.featuredStory.visibility = View.VISIBLE

        // This comes before applyTextSize because setTextAppearance also applies the style's text
        // size, which would otherwise overwrite the size set next.
        binding.thumbnailBinding.title.setTextAppearance(R.style.CnaTextAppearance_Sp18_Medium_Line_Height_22)
        applyTextSize(
            textSize, binding.featuredTitle,
            binding.featuredDescText,
            binding.thumbnailBinding.title,
            binding.lastStoryBinding.title
        )
        featuredStory = stories.firstOrNull()
        featuredStory?.let { story -> bindStoryToLayout(story) }

        // With exactly one story, only the featured block stays visible and the grid and last row
        // are not bound.
        if (stories.size <= 1) {
            hideSecondaryStories()
            return
        }

        // The size check above guarantees that index 1 exists here.
        secondStory = stories[1]
        secondStory?.let { story ->
            binding.thumbnailBinding.image.loadImageWithFallbackOrHide(
                story.imageUrlAspect5x4, story.originalImageUrl ?: story.imageUrl
            )
            binding.thumbnailBinding.title.setSanitizedText(story.title)

            applyFlagLabel(story.flag, binding.thumbnailBinding.flag, story.flagString)
            binding.thumbnailBinding.timeInfoView.bindTimeInfo(
                null,
                story.duration,
                story.programIcon
            )
            binding.thumbnailBinding.timeInfoView.timeInfoViewBinding.apply {
                // The colour is set after the appearance because a style's own text colour would
                // replace one set earlier.
                durationText.setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                durationText.setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color))
                timeText.setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                timeText.setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color))
            }
        }

        // getOrNull returns null for lists of up to four stories, which collapses the last row
        // with GONE. For example, four stories fill the grid but show no last row.
        thirdStory = stories.getOrNull(4)
        binding.lastStory.visibility = if (thirdStory == null) View.GONE else View.VISIBLE
        thirdStory?.let { story ->
            binding.lastStoryBinding.image.loadImageWithFallbackOrHide(
                story.imageUrlAspect5x4, story.originalImageUrl ?: story.imageUrl
            )
            binding.lastStoryBinding.title.setSanitizedText(story.title)

            applyFlagLabel(story.flag, binding.lastStoryBinding.flag, story.flagString)
            binding.lastStoryBinding.timeInfoView.bindTimeInfo(
                null,
                story.duration,
                story.programIcon
            )
            binding.lastStoryBinding.timeInfoView.timeInfoViewBinding.apply {
                durationText.setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                durationText.setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color))
                timeText.setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                timeText.setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color))
            }
        }

        // This takes indices 2 and 3, or fewer if the list is shorter. With three stories the grid
        // shows one cell, and with two it gets an empty list.
        val secondaryStories = stories.drop(2).take(2)
        showStoryGrid(secondaryStories)
    }

    /**
     * Fills the large featured area. The description is passed through bindSafeHtml, so an empty
     * description hides its view.
     */
    private fun bindStoryToLayout(story: Story) {
        binding.featuredImage.loadImageWithFallbackOrHide(
            story.imageUrlAspect5x4, story.originalImageUrl ?: story.imageUrl
        )
        binding.featuredTitle.setSanitizedText(story.title)
        bindSafeHtml(binding.featuredDescText, story.description)

        applyFlag(story.flag, binding.flagBinding, story.flagString)

        // The featured block uses the prominent timestamp colour, and the smaller rows use the
        // default one.
        binding.timeInfoView.bindTimeInfo(
            null,
            story.duration,
            story.programIcon,
            R.color.default_time_stamp_color_prominent
        )
        binding.timeInfoView.timeInfoViewBinding.apply {
            durationText.setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
            durationText.setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent))
            timeText.setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
            timeText.setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent))
        }
    }

    private fun hideSecondaryStories() {
        binding.secondaryStory.visibility = View.GONE
    }

    /**
     * Each call builds a new layout manager and adapter, so the grid always shows exactly the list
     * passed in. Taps on grid cells reach the same listener as the other rows.
     */
    private fun showStoryGrid(stories: List<Story>) {
        binding.secondaryStories.visibility = View.VISIBLE
        val layoutManager = GridLayoutManager(itemView.context, 2)
        val spacingConfig = SpacingConfig (
                top = itemView.context.dpToPxByDensity(12),
                left = itemView.context.dpToPxByDensity(24),
                right = itemView.context.dpToPxByDensity(24)
            )
        val spacingDecoration = FloatGridSpacingDecoration(spanCount = 2, config = spacingConfig)

        val adapter = StoryAdapter(
            style = ListItemStyle.Thumbnail,
            clickListener = object : StoryAdapter.StoryClickListener {
                override fun onItemClick(story: Story) {
                    clickListener.onItemAction(story)
                }
            }
        )

        binding.secondaryStories.run {
            this.layoutManager = layoutManager
            this.adapter = adapter
            // The holder is reused across binds, so this check stops a second spacing decoration
            // from being stacked onto the list and doubling the gaps.
            if (itemDecorationCount == 0) addItemDecoration(spacingDecoration)
        }

        // Each story is wrapped as a HomeStory with 0 as its second argument before the adapter
        // receives it.
        adapter.submitList(stories.map { HomeStory(it, 0) })
    }

    // Shows the description as clickable HTML, or hides the view when there is none
    private fun bindSafeHtml(view: HtmlTextView, text: String?) {
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            // A tap on a link goes to onUrlClick, while a tap anywhere else in the text opens the
            // featured story, the same as tapping its image.
            view.setHtmlTextWithClicks(
                text = text,
                keepTags = true,
                onUrlClick = { clickListener.onUrlClick(it) },
                onRegularClick = {
                    featuredStory?.let { clickListener.onItemAction(it) }
                }
            )
        }
    }

    /**
     * Only the featured image is listed here; the thumbnail, grid and last-row images are not
     * included.
     */
    override val imageViews: List<ShapeableImageView>
        get() = listOf(binding.featuredImage)

    companion object {
        // The inflated view is returned under the StoryViewHolder type, and toAttachToRoot is
        // passed through unchanged to inflateView.
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            toAttachToRoot: Boolean
        ): StoryViewHolder = FeaturedStoryViewHolder3(
            view = parent.inflateView(
                R.layout.item_style_beauty_story,
                toAttachToRoot
            ),
            clickListener = itemClickListener
        )
    }
}
