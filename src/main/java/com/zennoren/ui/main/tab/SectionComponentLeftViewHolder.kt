/*
 * Binds a lifestyle section row: a header story shown as a featured card, a vertical list of
 * further stories and, on tablets, a view-more button. Two bindings wrap the same root view, one
 * for the section frame and one for the featured card. onItemEvent fills the card and sets click
 * handlers that forward to the shared ItemClickListener. It then builds a fresh
 * LifestyleSectionAdapter for the list on every bind. Text size is applied to each text view
 * before its text is set.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FeaturedStoryBinding5 as FeaturedStoryBinding
import app.binding.StoryListingBinding3 as StoryListingBinding
import app.feed.items.LifeStyleSection
import app.feed2.LifestyleSectionAdapter
import app.util.inflateView as inflateItemView
import app.util.isTablet
import app.util.loadImage
import app.util.setSanitizedText
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import com.google.android.material.imageview.ShapeableImageView

class SectionComponentLeftViewHolder(
    view: View,
    private val itemClickListener: ItemClickListener
) : VideoItemHolder(view, itemClickListener) {

    private val sectionBinding = StoryListingBinding.bind(view)
    /**
     * Both bindings wrap the same root, so card and section views come from one layout.
     */
    private val itemBinding = FeaturedStoryBinding.bind(view)

    /**
     * Only the featured card image is exposed through the base holder's hook.
     */
    override fun getImageViews(): List<ShapeableImageView> {
        return listOf(itemBinding.image)
    }

    override fun onItemEvent(item: LifeStyleSection) {
        applyTextSize(textSize, itemBinding.title, itemBinding.category, itemBinding.brief)

        // headerStory may be null; the click handlers below check it and do nothing when it is
        // missing.
        val story = item.headerStory

        bindStory(story)

        itemBinding.image.loadImage(story?.imageUrl)
        itemBinding.title.setSanitizedText(story?.title)
        itemBinding.category.setSanitizedText(story?.category)
        itemBinding.divider.isVisible = true
        itemBinding.brief.setSanitizedText(story?.description)

        // The options click passes true and the holder's video, the same flag the list's video
        // callback uses below.
        itemBinding.optionsIcon.setOnClickListener { view ->
            story?.let { itemClickListener.onItemOptionsClick(view, it, true, video) }
        }
        itemBinding.featuredStory.setOnClickListener {
            story?.let { itemClickListener.onItemAction(it) }
        }

        // Phones hide the button with GONE so it takes no space; tablets label it with
        // viewMoreTitle and forward the whole section item on click.
        if (itemView.context.isTablet()) {
            sectionBinding.btMore.visibility = View.VISIBLE
            sectionBinding.btMore.text = item.viewMoreTitle
            sectionBinding.btMore.setOnClickListener {
                itemClickListener.onObjectClick(item)
            }
        } else {
            sectionBinding.btMore.visibility = View.GONE
        }

        applyTextSize(textSize, sectionBinding.tvLabel)
        sectionBinding.tvLabel.setSanitizedText(item.label)

        // A new adapter is made on each bind; info clicks open the story the same way a plain item
        // click does.
        val lifestyleAdapter =
            LifestyleSectionAdapter(object : LifestyleSectionAdapter.LifestyleSectionClickListener {
                override fun onItemClick(data: Any) = itemClickListener.onItemAction(data)
                override fun onVideoClick(thumbnailView: View, story: Story, video: Video?) {
                    itemClickListener.onItemOptionsClick(thumbnailView, story, true, video)
                }

                override fun onInfoClick(anchorView: View, story: Story) {
                    itemClickListener.onItemAction(story)
                }
            })

        // Layout manager and adapter are replaced on every bind, so the previous list and its
        // scroll state are discarded.
        sectionBinding.rvStoryListing.layoutManager = LinearLayoutManager(itemView.context)
        sectionBinding.rvStoryListing.adapter = lifestyleAdapter

        // A null or empty list skips submission, leaving the newly attached adapter with no rows.
        item.storyList?.takeIf { it.isNotEmpty() }?.let { list ->
            // Tablets show at most four stories in the section
            val finalList = if (itemView.context.isTablet()) {
                val maxSize = 4
                // For example, 7 stories give size 4 and subList(0, 4), while 3 stories give 3;
                // subList is a view over the original list, not a copy.
                val size: Int = maxSize.coerceAtMost(list.size)
                list.subList(0, size)
            } else {
                list
            }
            lifestyleAdapter.setTextSize(textSize)
            lifestyleAdapter.submitList(finalList)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            clickListener: ItemClickListener,
            restrictPadding: Boolean
        ): LandingViewHolder {
            return SectionComponentLeftViewHolder(
                parent.inflateItemView(R.layout.lifestyle_item_section_component_left, restrictPadding),
                clickListener
            )
        }
    }
}
