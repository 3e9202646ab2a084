/*
 * Binds a women-and-living section: a featured story at the top plus up to four related stories in
 * a vertical inner list. `onItemEvent` takes the first story as the featured one and stores it in
 * the inherited `story` field. The `init` listeners and the description's deselect callback read
 * that field, and all taps end at the outer `ItemClickListener`. The remaining stories go to a
 * newly built `HomeStoryAdapter2`, or the inner list is hidden when there are none.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.ui.custom_view.HtmlTextView
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import com.google.android.material.imageview.ShapeableImageView
import app.binding.FeaturedStoryBinding
import app.feed.items.WomenAndLivingStory
import app.util.applyFlagAlt3
import app.util.getColorCompat
import app.util.inflateView
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText

class WomenLivingStoryViewHolder(view: View, private val itemClickListener: ItemClickListener) :
    BaseListViewHolder(view, itemClickListener, showDivider = false) {
    private val binding = FeaturedStoryBinding.bind(view)

    /**
     * These listeners are set once and read `story` at tap time. Taps before the first bind, or
     * after an empty bind, do nothing.
     */
    init {
        binding.apply {
            imageView.setOnClickListener { story?.let { itemClickListener.onItemAction(it) } }
            descriptionLayout.setOnClickListener { story?.let { itemClickListener.onItemAction(it) } }
        }
    }

    private fun hideRelatedStories() {
        binding.secondaryStories.isVisible = false
    }

    /**
     * Builds a new layout manager and adapter on every call and replaces the old ones. Each story
     * is wrapped as `HomeStory(it, 0)` before it is submitted.
     */
    private fun showRelatedStories(stories: List<Story>) {
        binding.secondaryStories.isVisible = true
        val storyLayoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        val adapter = HomeStoryAdapter2(ImageSize.Medium,
            object : HomeStoryAdapter2.OnItemClickListener {
                override fun onItemClick(story: Story) {
                    itemClickListener.onItemAction(story)
                }
            }, true)
        binding.secondaryStories.apply {
            layoutManager = storyLayoutManager
            this.adapter = adapter
        }
        adapter.submitList(stories.map { HomeStory(it, 0) })
    }

    /**
     * A null or empty description hides the view. Otherwise the HTML is rendered so that link taps
     * go to `onUrlClick`, while a plain tap that deselects opens the featured story.
     */
    private fun bindDescription(descriptionView: HtmlTextView, storyDescription: String?) {
        if (storyDescription.isNullOrEmpty()) {
            descriptionView.isVisible = false
        } else {
            descriptionView.isVisible = true
            descriptionView.setHtmlTextWithClicks(
                storyDescription,
                consumeTap = true,
                onUrlClicked = { itemClickListener.onUrlClick(it) },
                onDeselect = { story?.let { itemClickListener.onItemAction(it) } })
        }
    }

    override fun onItemEvent(item: WomenAndLivingStory) {
        with(item.stories) {
            // With no stories, both the featured block and the related list are hidden, and
            // `story` keeps whatever value the previous bind left in it.
            if (isEmpty()) {
                binding.run {
                    secondaryStories.isVisible = false
                    featuredStoryLayout.isVisible = false
                }
            } else {
                binding.run {
                    featuredStoryLayout.isVisible = true
                    applyTextSize(textSize, headline, description)
                    // Never null in this branch, because the list has at least one element.
                    story = firstOrNull()
                    story?.let {
                        // Tries the 5:4 image first, with the original image URL as fallback, or
                        // `imageUrl` if that is null.
                        imageView.loadImageWithFallbackOrHide(
                            it.imageUrlAspect5x4, it.originalImageUrl ?: it.imageUrl
                        )
                        headline.setSanitizedText(it.title)
                        bindDescription(description, it.description)
                        applyFlagAlt3(it.flag, flag, it.flagString)
                        // The first argument is passed as null. Only the duration, the program
                        // icon and the prominent timestamp color are supplied.
                        timeInfo.bindTimeInfo(
                            null,
                            it.duration,
                            it.programIcon,
                            R.color.default_time_stamp_color_prominent
                        )
                        // This block runs after `bindTimeInfo` and overrides its styling of the
                        // time and duration texts. Each color is set after `setTextAppearance`,
                        // because an appearance can carry its own text color.
                        timeInfo.apply {
                            timeInfoViewBinding.tvTime.apply {
                                setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                                setTextColor(
                                    itemView.context.getColorCompat(
                                        R.color.default_time_stamp_color_prominent
                                    )
                                )
                            }
                            timeInfoViewBinding.tvDuration.apply {
                                setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                                setTextColor(
                                    itemView.context.getColorCompat(
                                        R.color.default_time_stamp_color_prominent
                                    )
                                )
                            }
                        }
                    }
                }
                // For example, six stories give a featured story 1 and related stories 2 to 5, and
                // story 6 is not shown. Two stories give one related story. One story hides the
                // list.
                if (size > 1) {
                    showRelatedStories(drop(1).take(4))
                } else {
                    hideRelatedStories()
                }
            }
        }
    }

    /**
     * Only the featured image is exposed. The images inside the related-stories list are not
     * included.
     */
    override fun getImageViews(): List<ShapeableImageView> {
        return listOf(binding.imageView)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): StoryViewHolder {
            return WomenLivingStoryViewHolder(
                view = parent.inflateView(R.layout.item_women_living_story), itemClickListener = itemClickListener
            )
        }
    }
}
