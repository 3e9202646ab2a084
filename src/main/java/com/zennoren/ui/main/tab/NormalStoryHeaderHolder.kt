package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.CategoryCardBinding
import app.binding.FeaturedStoryListBinding
import app.feed.items.LuxuryTitleHeaderNormalStory
import app.luxury.HorizontalStoryAdapter
import app.luxury.StoryAdapter
import app.util.inflateView
import app.util.isTablet
import app.util.loadImage
import app.util.loadImageWithFallbackColor
import app.util.reportException
import app.util.setBackgroundForState
import app.util.setSanitizedText
import app.util.setTextColorByType

/**
 * Extends VideoItemHolder, so any video-related behaviour comes from the parent class.
 */
class NormalStoryHeaderHolder(view: View, private val listener:  ItemClickListener) : VideoItemHolder(view, listener) {
    private val binding: FeaturedStoryListBinding = FeaturedStoryListBinding.bind(view)
    private val linkBinding: CategoryCardBinding = CategoryCardBinding.bind(view)

    override fun getImageViews(): List<AppCompatImageView> = listOf(binding.featuredStory.ivImage, binding.ivBgImage)

    /**
     * Picks one of two layouts on every bind. Because the layout manager and adapter are replaced
     * each time, a recycled holder that switches modes still gets the right list orientation.
     */
    override fun onItemEvent(item: LuxuryTitleHeaderNormalStory) {
        applyTextSize(textSize, binding.luxuryItemLabel.label)
        // The label is wrapped in slashes, so a label "Style" shows as "/  Style  / ".
        binding.luxuryItemLabel.label.text = "/  ${item.label}  / "

        // Tablets with the "listing_1x4" view mode hide the featured card and show every story in
        // a horizontal row; all other cases show the header story in the card, followed by a
        // vertical list of the remaining stories.
        if (item.viewMode == "listing_1x4" && itemView.context.isTablet) {
            binding.featuredStory.root.visibility = View.GONE
            val storyAdapter = HorizontalStoryAdapter(item.componentTheme, object : StoryAdapter.StoryClickListener {
                override fun onStoryClick(view: View, story: Story) {
                    listener.onItemAction(story)
                }

                override fun onVideoClick(view: View, story: Story, video: Video?) {
                    listener.onItemOptionsClick(view, story, true, video)
                }
            })
            binding.storyListing.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            binding.storyListing.adapter = storyAdapter

            storyAdapter.setTextSize(textSize)
            // The background image is loaded in the callback that runs after the adapter has taken
            // the list.
            storyAdapter.submitList(item.storyList) {
                loadBackgroundImage(binding, item)
            }
        } else {
            // The text size is applied to the featured card's title and category only in this
            // branch, since the other branch hides the card.
            applyTextSize(textSize, binding.featuredStory.tvTitle, binding.featuredStory.tvCategory)
            binding.featuredStory.root.visibility = View.VISIBLE

            bindStory(item.headerStory)
            binding.featuredStory.ivImage.loadImage(item.headerStory?.imageUrl)
            binding.featuredStory.tvTitle.setSanitizedText(item.headerStory?.title)
            binding.featuredStory.tvCategory.setSanitizedText(item.headerStory?.category)
            binding.featuredStory.optionsIcon.setOnClickListener {
                // The lambda reads item.headerStory when the user clicks, and the !! throws if
                // that story is null.
                listener.onItemOptionsClick(it, item.headerStory!!, true, video)
            }
            linkBinding.container.setOnClickListener {
                listener.onItemAction(item.headerStory!!)
            }

            binding.featuredStory.tvCategory.setTextColorByType(item.componentTheme)
            binding.featuredStory.tvTitle.setTextColorByType(item.componentTheme)
            binding.featuredStory.viewCategoryBottomLine.setBackgroundForState(item.componentTheme)

            val storyAdapter =
                StoryAdapter(item.componentTheme, object : StoryAdapter.StoryClickListener {
                    override fun onStoryClick(view: View, story: Story) {
                        listener.onItemAction(story)
                    }

                    override fun onVideoClick(view: View, story: Story, video: Video?) {
                        listener.onItemOptionsClick(view, story, true, video)
                    }
                })
            binding.storyListing.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            binding.storyListing.adapter = storyAdapter

            // Skip the first story of the list.
            var storyList = mutableListOf<Story>()
            // For stories [A, B, C], subList(1, 3) gives [B, C], because the first story is
            // already in the featured card. A null or empty list leaves an empty list.
            item.storyList?.takeIf { it.isNotEmpty() }?.let { storyList = it.subList(1, it.size) as MutableList<Story> }

            storyAdapter.setTextSize(textSize)
            storyAdapter.submitList(storyList) {
                loadListBackgroundImage(binding, item)
            }
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, itemClickListener: ItemClickListener, isHaveMultipleComponent: Boolean): LandingViewHolder {
            val view = parent.inflateView(R.layout.luxury_item_title_header_normal_story, isHaveMultipleComponent)
            return NormalStoryHeaderHolder(view, itemClickListener)
        }

        /**
         * A failure while loading is reported and not rethrown, so the bind still finishes and the
         * list stays in place.
         */
        private fun loadBackgroundImage(binding: FeaturedStoryListBinding, item: LuxuryTitleHeaderNormalStory) {
            try {
                binding.ivBgImage.loadImageWithFallbackColor(
                    url = item.componentBgImage,
                    fallbackColor = item.componentBgColor
                )
            } catch (e: Exception) {
                e.reportException()
            }
        }

        /**
         * Used only by the vertical-list branch. It loads the same image with the same fallback
         * colour as the other loader, and reports errors the same way.
         */
        private fun loadListBackgroundImage(binding: FeaturedStoryListBinding, item: LuxuryTitleHeaderNormalStory) {
            try {
                binding.ivBgImage.loadImageWithFallbackColor(
                    url = item.componentBgImage,
                    fallbackColor = item.componentBgColor
                )
            } catch (e: Exception) {
                e.reportException()
            }
        }
    }
}
