/*
 * Shows an EntertainmentStory block: the first story as a large featured card, and up to four of
 * the following stories in the secondaryStories RecyclerView. On tablets those extra stories form
 * a two-column thumbnail grid; on phones they form a vertical list with medium images. The
 * featured story is kept in the inherited story property. The image click, description click and
 * description-link handlers all read that property, so each of them opens the story from the
 * latest bind. Every bind creates a fresh HomeStoryAdapter2 and layout manager for the secondary
 * list, and every tap in that list goes straight to the same click listener.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FeaturedStoryBinding
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.model.UrlItem
import com.zennoren.ui.custom_view.HtmlTextView
import com.google.android.material.imageview.ShapeableImageView
import app.display.FloatGridSpacingDecoration
import app.display.SpacingConfig
import app.feed.items.EntertainmentStory
import app.util.applyFlagAlt3
import app.util.dpToPx
import app.util.getColorCompat
import app.util.inflateView
import app.util.isPortrait
import app.util.isTablet
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText

class EntertainmentStoryViewHolder(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener
) : BaseListViewHolder(view, itemClickListener) {

    private val binding = FeaturedStoryBinding.bind(view)

    /**
     * The listeners are set once per holder rather than per bind, which works because they read
     * story at click time.
     */
    init {
        binding.imageView.setOnClickListener {
            onFeaturedStoryClicked(it)
        }
        binding.descriptionLayout.setOnClickListener { onDescriptionClicked(it) }
    }

    /**
     * Only the featured image is exposed; images in the secondary list belong to their own
     * adapter's holders.
     */
    override fun getImageViews(): List<ShapeableImageView> = listOf(binding.imageView)

    override fun onItemEvent(item: EntertainmentStory) {
        val list = item.stories
        // An empty list hides both sections and returns before story is reassigned, so the
        // property keeps whatever the previous bind left in it.
        if (list.isEmpty()) {
            binding.secondaryStories.visibility = View.GONE
            binding.featuredStoryLayout.visibility = View.GONE
            return
        }
        binding.featuredStoryLayout.visibility = View.VISIBLE
        applyTextSize(textSize, binding.headline, binding.description)
        story = list.firstOrNull()
        story?.let { story ->
            binding.imageView.loadImageWithFallbackOrHide(story.imageUrlAspect5x4, story.originalImageUrl ?: story.imageUrl)
            applyFlagAlt3(story.flag, binding.flag, story.flagString)
            binding.timeInfo.bindTimeInfo(null, story.duration, story.programIcon, R.color.default_time_stamp_color_prominent)
            // setTextAppearance can reset the text colour from the style, so each timestamp view
            // gets its colour set again afterwards.
            with(binding.timeInfo.timeInfoViewBinding) {
                tvDuration.run {
                    setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                    setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent))
                }
                tvTime.run {
                    setTextAppearance(R.style.CnaTextAppearance_Timestamp_Regular)
                    setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent))
                }
            }
            binding.headline.setSanitizedText(story.title)
            showDescription(binding.description, story.description)
        }
        // For example, with 7 stories, drop(1) leaves 6 and take(4) shows stories 2 to 5; with a
        // single story the secondary list is hidden.
        if (list.size > 1) {
            showRemainingStories(itemView.context.isTablet, itemView.context.isPortrait, list.drop(1).take(4))
        } else {
            hideRemainingStories()
        }
    }

    private fun onFeaturedStoryClicked(view: View) {
        story?.let { itemClickListener.onItemAction(it) }
    }

    private fun onDescriptionClicked(view: View) {
        story?.let { itemClickListener.onItemAction(it) }
    }

    private fun showRemainingStories(isTablet: Boolean, isPortrait: Boolean, list: List<Story>) {
        if (isTablet) {
            showStoryGrid(list, isPortrait)
        } else {
            showHorizontalList(list)
        }
    }

    private fun showHorizontalList(list: List<Story>) {
        binding.secondaryStories.visibility = View.VISIBLE
        // On phones the stories are stacked vertically, one per row, rather than side by side.
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        val adapter = HomeStoryAdapter2(ImageSize.Medium, object : HomeStoryAdapter2.OnItemClickListener {
            override fun onItemClick(story: Story) {
                itemClickListener.onItemAction(story)
            }
        })
        binding.secondaryStories.layoutManager = layoutManager
        binding.secondaryStories.adapter = adapter
        adapter.submitList(list.map { HomeStory(it, 0) })
    }

    private fun showStoryGrid(list: List<Story>, isPortrait: Boolean) {
        binding.secondaryStories.visibility = View.VISIBLE
        val layoutMode = ImageSize.Thumbnail
        val spacingConfig = SpacingConfig(
            bottom = itemView.context.dpToPx(24),
            right = itemView.context.dpToPx(24),
            left = itemView.context.dpToPx(24)
        )
        // Two columns, with 24dp of spacing at the bottom, right and left of each cell.
        val decoration = FloatGridSpacingDecoration(2, spacingConfig)
        val adapter = HomeStoryAdapter2(layoutMode, object : HomeStoryAdapter2.OnItemClickListener {
            override fun onItemClick(story: Story) {
                itemClickListener.onItemAction(story)
            }
        })
        val layoutManager = GridLayoutManager(itemView.context, 2)
        // RecyclerView keeps decorations across rebinds, so adding one on every bind would stack
        // the spacing; this check adds it only to a list that has none yet.
        if (binding.secondaryStories.itemDecorationCount == 0) {
            binding.secondaryStories.addItemDecoration(decoration)
        }
        binding.secondaryStories.layoutManager = layoutManager
        binding.secondaryStories.adapter = adapter
        adapter.submitList(list.map { HomeStory(it, 0) })
    }

    private fun hideRemainingStories() {
        binding.secondaryStories.visibility = View.GONE
    }

    private fun showDescription(descriptionView: HtmlTextView, description: String?) {
        // Both null and "" hide the view, so no empty gap is left under the headline.
        if (description.isNullOrEmpty()) {
            descriptionView.visibility = View.GONE
        } else {
            descriptionView.visibility = View.VISIBLE
            // A link inside the text is reported through onUrlClick; the other callback opens the
            // featured story instead.
            descriptionView.setHtmlTextWithClicks(description, true, { onUrlClicked(it) }, { onDescriptionLinkClicked() })
        }
    }

    private fun onUrlClicked(item: UrlItem) {
        itemClickListener.onUrlClick(item)
    }

    private fun onDescriptionLinkClicked() {
        story?.let { itemClickListener.onItemAction(it) }
    }

    companion object Factory {
        fun create(parent: ViewGroup, itemClickListener: LandingViewHolder.ItemClickListener, attachToParent: Boolean): StoryViewHolder {
            val itemView = parent.inflateView(R.layout.item_entertainment_story, attachToParent)
            return EntertainmentStoryViewHolder(itemView, itemClickListener)
        }
    }
}
