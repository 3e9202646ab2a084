/*
 * Binds a travel story item as one featured story plus up to four secondary stories. The first
 * story fills the featured block. On tablets the rest go to a single lead thumbnail and a medium
 * list; on phones they go to two RecyclerViews of paired batches. Click handlers are attached once
 * in init and read featuredStory and leadStory, which each bind refreshes. They then forward the
 * story or link to the shared ItemClickListener.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FeaturedStoryBinding3
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.model.UrlItem
import com.zennoren.ui.custom_view.HtmlTextView
import android.widget.ImageView
import app.feed.items.TravelStory
import app.util.applyFlag
import app.util.applyFlagAlt2
import app.util.getColorCompat
import app.util.inflateView
import app.util.isTablet
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText

class TravelStoryViewHolder(
    view: View,
    itemClickListener: LandingViewHolder.ItemClickListener,
) : BaseListViewHolder(view, itemClickListener, showDivider = false) {

    /**
     * Set only by bindListStories, so it stays null until that method has run.
     */
    private var leadStory: Story? = null
    /**
     * Holds the first story of the last bound item; taps on the image, the description layout and
     * the description text read it.
     */
    private var featuredStory: Story? = null

    private val clickListener = itemClickListener
    private val binding = FeaturedStoryBinding3.bind(view)
    override fun getImageViews(): List<ImageView> = listOf(
            binding.featuredStoryImage, binding.thumbnailStory.image
        )

    init {
        binding.featuredStoryImage.setOnClickListener { onFeaturedImageClicked(it) }
        binding.featuredStoryDescLayout.setOnClickListener { onFeaturedStoryClicked(it) }
        binding.thumbnailStoryLayout.setOnClickListener { onLeadStoryClicked(it) }
    }

    override fun onItemEvent(item: TravelStory) {
        val stories = item.stories
        // An empty item hides both the featured and secondary blocks and binds nothing else.
        if (stories.isEmpty()) {
            binding.secondaryStoryLayout.visibility = View.GONE
            binding.featuredStoryLayout.visibility = View.GONE
            return
        }
        binding.featuredStoryLayout.visibility = View.VISIBLE
        applyTextSize(
            textSize, binding.featuredStoryTitle, binding.featuredStoryDesc
        )
        featuredStory = stories.firstOrNull()
        // Image loading tries the 5:4 URL first, then falls back to originalImageUrl and then to
        // imageUrl.
        featuredStory?.let { story ->
            binding.featuredStoryImage.loadImageWithFallbackOrHide(
                story.imageUrlAspect5x4, story.originalImageUrl ?: story.imageUrl
            )
            binding.featuredStoryTitle.setSanitizedText(story.title)
            binding.featuredStoryDesc.bindDescription(story.description)
            val flag = story.flag
            applyFlagAlt2(flag, binding.flag, story.flagString)
            // The time info is bound with null as its first argument, then its two text views are
            // restyled. Each color is set after its appearance so that the appearance cannot
            // override it.
            binding.timeInfo.bindTimeInfo(
                null,
                story.duration,
                story.programIcon,
                R.color.default_time_stamp_color_prominent
            )
            binding.timeInfo.timeInfoViewBinding.apply {
                tvDuration.setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                tvDuration.setTextColor(
                    itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent),
                )
                tvTime.setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                tvTime.setTextColor(
                    itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent),
                )
            }
        }
        // At most four stories after the first are passed on. With 7 stories, indices 1 to 4 are
        // bound and 5 and 6 are dropped. The return keeps the secondary block visible; a single
        // story falls through to hide it.
        if (stories.size > 1) {
            binding.secondaryStoryLayout.visibility = View.VISIBLE
            bindStories(
                stories.drop(1).take(4)
            )
            return
        }
        hideSecondaryContent()
    }

    private fun hideSecondaryContent() {
        binding.secondaryStoryLayout.visibility = View.GONE
    }

    private fun bindStories(stories: List<Story>) {
        val isTablet = itemView.context.isTablet

        // Tablets get the lead-plus-list layout, phones get the paired grid.
        if (isTablet) bindListStories(stories)
        else bindGridStories(stories)
    }

    private fun HtmlTextView.bindDescription(description: String?) {
        when {
            // A null or empty description hides the view. Otherwise, link taps go to onUrlClicked
            // and other taps (onDeselect) open the featured story.
            description.isNullOrEmpty() -> visibility = View.GONE
            else -> {
                visibility = View.VISIBLE
                setHtmlTextWithClicks(description,
                    consumeTap = true,
                    onUrlClicked = { onUrlClicked(it) },
                    onDeselect = { onDescriptionClicked() })
            }
        }
    }

    fun bindGridStories(stories: List<Story>) {
        // Pairs of stories, at most two pairs. With 4 stories: [[a,b],[c,d]]. With 3: [[a,b],[c]].
        // With 1: [[a]], and mediumStories is emptied.
        val storyBatches = stories.chunked(2).take(2)
        // Clearing the second RecyclerView's adapter stops a recycled holder from still showing a
        // second batch from an earlier item.
        if (storyBatches.size < 2) binding.mediumStories.adapter = null

        storyBatches.forEachIndexed { index, storyBatch ->
            val recyclerView = itemView.context
            val layoutManager = LinearLayoutManager(
                recyclerView, RecyclerView.VERTICAL, false
            )

            // The first batch uses medium images and no divider; the second uses thumbnails with a
            // divider.
            val layoutMode = when (index) {
                0 -> ImageSize.Medium
                else -> ImageSize.Thumbnail
            }
            // Create an instance of HomeStoryAdapter for each batch
            val homeStoryAdapter = HomeStoryAdapter2(
                itemType = layoutMode, object : HomeStoryAdapter2.OnItemClickListener {
                    override fun onItemClick(story: Story) = clickListener.onItemAction(story)
                }, showDivider = index > 0
            )
            // Batch 0 goes into thumbnailStories and batch 1 into mediumStories, each with a fresh
            // adapter and layout manager on every bind.
            when (index) {
                0 -> {
                    binding.thumbnailStories.layoutManager = layoutManager
                    binding.thumbnailStories.adapter = homeStoryAdapter
                }

                else -> {
                    binding.mediumStories.layoutManager = layoutManager
                    binding.mediumStories.adapter = homeStoryAdapter
                }
            }
            // Submit the current batch of stories to the adapter for this RecyclerView
            homeStoryAdapter.submitList(storyBatch.map { HomeStory(it, 0) })
        }
    }

    /**
     * Fills the single thumbnailStory view with the first story and lists the following ones in
     * mediumStories. With [a, b, c, d], a is the lead and b, c, d are listed.
     */
    fun bindListStories(stories: List<Story>) {
        val context = itemView.context
        // The paired-batch RecyclerView has no role in this layout, so it is hidden.
        binding.thumbnailStories.isGone = true
        binding.thumbnailStory.apply {
            leadStory = stories.firstOrNull()
            leadStory?.let { story ->
                image.loadImageWithFallbackOrHide(
                    story.imageUrlAspect5x4, story.originalImageUrl ?: story.imageUrl
                )
                title.apply {
                    setTextAppearance(R.style.CnaTextAppearance_Sp18_Medium_Line_Height_22)
                    setSanitizedText(story.title)
                }
                applyFlag(story.flag, flag, story.flagString)
                // Unlike the featured block, these timestamps use the default color, not the
                // prominent one.
                timeInfo.bindTimeInfo(null, story.duration, story.programIcon)
                timeInfo.timeInfoViewBinding.apply {
                    tvDuration.setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                    tvDuration.setTextColor(
                        context.getColorCompat(R.color.default_time_stamp_color)
                    )
                    tvTime.setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                    tvTime.setTextColor(
                        context.getColorCompat(R.color.default_time_stamp_color)
                    )
                }
            }
        }
        val recyclerView = itemView.context
        val layoutManager = LinearLayoutManager(
            recyclerView, RecyclerView.VERTICAL, false
        )

        // No showDivider argument is passed, so the adapter's default applies.
        val homeStoryAdapter = HomeStoryAdapter2(itemType = ImageSize.Medium,
            itemClickListener = object : HomeStoryAdapter2.OnItemClickListener {
                override fun onItemClick(story: Story) {
                    clickListener.onItemAction(story)
                }
            })

        binding.mediumStories.layoutManager = layoutManager
        binding.mediumStories.adapter = homeStoryAdapter
        // Submit up to three stories after the lead story to the adapter for this RecyclerView
        homeStoryAdapter.submitList(stories
            .drop(1)
            .take(3)
            .map { HomeStory(it, 0) })
    }

    /**
     * Taps on the image and on the description layout both open the featured story; nothing
     * happens before a story is bound.
     */
    private fun onFeaturedImageClicked(view: View) {
        featuredStory?.let { clickListener.onItemAction(it) }
    }

    private fun onFeaturedStoryClicked(view: View) {
        featuredStory?.let { clickListener.onItemAction(it) }
    }

    /**
     * Acts only after bindListStories has set leadStory.
     */
    private fun onLeadStoryClicked(view: View) {
        leadStory?.let { clickListener.onItemAction(it) }
    }

    private fun onDescriptionClicked() {
        // The elvis return ignores taps on the description when no featured story is set.
        val story = featuredStory ?: return
        clickListener.onItemAction(story)
    }

    private fun onUrlClicked(item: UrlItem) {
        clickListener.onUrlClick(item)
    }

    /**
     * Inflates item_travel_story into the parent and wraps it with the given click listener.
     */
    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToRoot: Boolean,
        ): StoryViewHolder {
            val view = parent.inflateView(
                R.layout.item_travel_story, attachToRoot
            )
            return TravelStoryViewHolder(view, itemClickListener)
        }
    }
}
