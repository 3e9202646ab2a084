/*
 * Renders a section with one featured story and up to four secondary stories. onItemEvent takes
 * the first story as featured and binds its image, title, HTML description, flag and time info. It
 * then passes stories two to five to bindStoryList, which lays them out as a four-column grid on
 * tablets or as two stacked lists of up to two on phones. The section background is a loaded
 * image, a parsed colour or the layout's own drawable; the drawables are restored first on each
 * bind because holders are reused. Clicks on the featured image, the description container and the
 * description's read-more all open the featured story kept in a field.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FeaturedStoryLayoutBinding
import app.display.FloatGridSpacingDecoration
import app.display.SpacingConfig
import app.feed.items.LifeStyleTodayStory
import app.util.applyFlagAlt2
import app.util.dpToPx
import app.util.inflateView
import app.util.isTablet
import app.util.loadImageWithFallbackColor
import app.util.loadImageWithFallbackOrHide
import app.util.parseColor
import app.util.reportException
import app.util.setSanitizedText
import app.util.setTextColorByType
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.model.UrlItem
import com.zennoren.ui.custom_view.HtmlTextView
import com.google.android.material.imageview.ShapeableImageView

class LifestyleTodayStoryViewHolder(
    view: View,
    itemClickListener: LandingViewHolder.ItemClickListener
) : VideoItemHolder(view, itemClickListener) {
    /**
     * Null until a bind with at least one story; the companion click handlers read it so clicks
     * open the story of the latest bind.
     */
    private var featuredStory: Story? = null
    private val clickListener = itemClickListener
    private val binding = FeaturedStoryLayoutBinding.bind(view)
    /**
     * Captured at construction so resetSectionBackgrounds can bring back the layout's own
     * backgrounds after setBackgroundColor replaced them for an earlier item.
     */
    private val featuredStoryBg = binding.featuredStory.background?.constantState
    private val secondaryStoryBg = binding.secondaryStory.background?.constantState

    private fun resetSectionBackgrounds() {
        // newDrawable gives each bind a fresh drawable; a section with no original background gets
        // null back.
        binding.featuredStory.background = featuredStoryBg?.newDrawable()
        binding.secondaryStory.background = secondaryStoryBg?.newDrawable()
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: LandingViewHolder.ItemClickListener, attachToRoot: Boolean): LandingViewHolder {
            val itemView = parent.inflateView(R.layout.item_lifestyle_today_story, attachToRoot)
            return LifestyleTodayStoryViewHolder(itemView, itemClickListener)
        }
        fun onFeaturedStoryClick(holder: LifestyleTodayStoryViewHolder, v: View) {
            holder.featuredStory?.let { holder.clickListener.onItemAction(it) }
        }
        /**
         * Like the featured click, this opens the featured story, not a secondary one.
         */
        fun onSecondaryStoryClick(holder: LifestyleTodayStoryViewHolder, v: View) {
            holder.featuredStory?.let { holder.clickListener.onItemAction(it) }
        }
        fun onDescriptionLinkClick(holder: LifestyleTodayStoryViewHolder, it: UrlItem) {
            holder.clickListener.onUrlClick(it)
        }
        fun onDescriptionReadMore(holder: LifestyleTodayStoryViewHolder) {
            holder.featuredStory?.let { holder.clickListener.onItemAction(it) }
        }

    }
    /**
     * Wired once here; the handlers read featuredStory at click time, so rebinding needs no new
     * listeners.
     */
    init {
        binding.featuredImage.setOnClickListener { onFeaturedStoryClick(this, it) }
        binding.featuredDescriptionContainer.setOnClickListener { onSecondaryStoryClick(this, it) }
    }
    override fun getImageViews(): List<ImageView> = listOf(binding.featuredImage)

    private fun hideBadge() {
        binding.secondaryStory.isVisible = false
    }

    private fun bindDescription(textView: HtmlTextView, htmlText: String?) {
        // A null or empty description hides the view entirely.
        if (htmlText.isNullOrEmpty()) {
            textView.isVisible = false
            return
        }

        textView.isVisible = true

        // Links go to the listener's onUrlClick, and onDeselect opens the featured story through
        // the read-more handler.
        textView.setHtmlTextWithClicks(
            htmlText,
            true,
            onUrlClicked = { onDescriptionLinkClick(this, it) },
            onDeselect = { onDescriptionReadMore(this) }
        )
    }

    fun bindStoryList(storyList: List<Story>, componentTheme: Int) {
        val context = itemView.context
        if (context.isTablet()) {
            bindGridStories(storyList, componentTheme)
        } else {
            bindStoryPairs(storyList, componentTheme)
        }
    }

    /**
     * chunked(2).take(2) splits the list into at most two pairs: four stories give [1,2] and
     * [3,4], three give [1,2] and [3]. The first pair uses Medium images without dividers in
     * thumbnailStories; the second uses Thumbnail images with dividers in mediumStories.
     */
    fun bindStoryPairs(storyList: List<Story>, componentTheme: Int) {
        // Cleared first so that when there is only one pair, mediumStories does not keep showing
        // stories from an earlier bind.
        binding.mediumStories.adapter = null
        storyList.chunked(2).take(2).forEachIndexed { index, carouselStoryList ->
            val layoutMode = if (index == 0) {
                ImageSize.Medium
            } else ImageSize.Thumbnail
            val showDivider = index > 0
            val adapter = HomeStoryAdapter2(
                itemType = layoutMode,
                itemClickListener = object : HomeStoryAdapter2.OnItemClickListener {
                    override fun onItemClick(story: Story) {
                        clickListener.onItemAction(story)
                    }
                },
                showDivider = showDivider
            )
            // Used only for the first pair; the second pair builds its own manager below.
            val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            if (index == 0) {
                binding.thumbnailStories.layoutManager = layoutManager
                binding.thumbnailStories.adapter = adapter
            } else {
                binding.mediumStories.layoutManager = LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                binding.mediumStories.adapter = adapter
            }

            adapter.submitList(carouselStoryList.map {
                HomeStory(it, 0)
            })
        }
    }

    /**
     * Shows all given stories in a four-column grid in thumbnailStories, with 24dp side spacing
     * and 12dp top spacing.
     */
    fun bindGridStories(storyList: List<Story>, componentTheme: Int) {
        val layoutManager = GridLayoutManager(itemView.context, 4)
        val spacing = itemView.context.dpToPx(24)
        val itemDecoration = FloatGridSpacingDecoration(
            spanCount = 4,
            spacing = SpacingConfig(
                left = spacing,
                right = spacing,
                top = itemView.context.dpToPx(12)
            )
        )

        val adapter = HomeStoryAdapter2(
            itemType = ImageSize.Medium,
            itemClickListener = object : HomeStoryAdapter2.OnItemClickListener {
                override fun onItemClick(story: Story) {
                    clickListener.onItemAction(story)
                }
            }
        )
        binding.thumbnailStories.layoutManager = layoutManager
        binding.thumbnailStories.adapter = adapter

        // The decoration is added only once, because adding it on every bind of a reused holder
        // would stack the spacing.
        if (binding.thumbnailStories.itemDecorationCount == 0) {
            binding.thumbnailStories.addItemDecoration(itemDecoration)
        }

        adapter.submitList(storyList.map {
            HomeStory(it, 0)
        })
    }

    override fun onItemEvent(item: LifeStyleTodayStory) {
        val featuredStories = item.stories
        // With no stories, both sections are hidden and the background step is skipped.
        if (featuredStories.isEmpty()) {
            binding.secondaryStory.isVisible = false
            binding.featuredStory.isVisible = false
            return
        }
        binding.featuredStory.isVisible = true

        applyTextSize(textSize, binding.featuredTitle, binding.featuredDescription)

        val feature = featuredStories.firstOrNull()
        this.featuredStory = feature
        feature?.let {
            val stories = binding.featuredImage
            // Tablets use the 5:4 image and phones the 4:5 one; if that is missing, the original
            // image URL is used, then imageUrl.
            val imageUrl = if (itemView.context.isTablet()) {
                it.imageUrlAspect5x4
            } else {
                it.imageUrlAspect4x5
            }
            stories.loadImageWithFallbackOrHide(
                primaryUrl = imageUrl,
                fallbackUrl = it.originalImageUrl ?: it.imageUrl
            )
            binding.featuredTitle.setSanitizedText(feature.title)
            bindDescription(binding.featuredDescription, feature.description)
            applyFlagAlt2(feature.flag, binding.flagBinding, feature.flagString)
            binding.timeInfo.bindTimeInfo(
                timeDistance = null,
                duration = feature.duration,
                programIcon = feature.programIcon,
                durationTextColor = R.color.default_time_stamp_color_prominent,
            )
            // Runs after bindTimeInfo so this appearance and theme colour replace the defaults it
            // sets.
            with(binding.timeInfo.timeInfoViewBinding) {
                tvDuration.setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                tvDuration.setTextColorByType(item.componentTheme)

                tvTime.setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                tvTime.setTextColorByType(item.componentTheme)
            }
        }

        // Secondary stories
        if (featuredStories.size > 1) {
            binding.secondaryStory.isVisible = true
            bindStoryList(
                storyList = featuredStories.drop(1).take(4),
                componentTheme = item.componentTheme
            )
        } else {
            hideBadge()
        }

        // Handle background
        try {
            // Restores the original drawables first, so a colour set for an earlier item does not
            // carry over.
            resetSectionBackgrounds()
            when {
                // A background image takes precedence over a colour; the colour, if it parses,
                // serves only as the image's fallback.
                item.componentBgImage != null -> {
                    binding.backgroundImage.isVisible = true
                    binding.backgroundImage.loadImageWithFallbackColor(
                        url = item.componentBgImage,
                        fallbackColor = item.componentBgColor?.parseColor()
                    )
                }

                item.componentBgColor != null -> {
                    binding.backgroundImage.isVisible = false
                    val componentBgColor = item.componentBgColor
                    // If the colour does not parse, nothing is set and the restored original
                    // backgrounds remain.
                    componentBgColor?.parseColor()?.let {
                        binding.secondaryStory.setBackgroundColor(it)
                        binding.featuredStory.setBackgroundColor(it)
                    }
                }

                else -> {
                    binding.backgroundImage.isVisible = false
                }
            }
        } catch (e: Exception) {
            reportException(e)
        }
    }
}
