/*
 * Binds a themed block that shows a header story card beside a list of further stories.
 * onItemEvent fills the label, the header card and the theme colours, and shows a view-more button
 * only on tablets. It then builds a new StoryAdapter for the list and loads the background image
 * once the list has been submitted. Clicks from both the header card and the list go to the shared
 * ItemClickListener.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.CategoryCardBinding
import app.binding.StoryListBinding3 as StoryListBinding
import app.feed.items.LuxuryTitleHeaderNormalStory
import app.luxury.StoryAdapter
import app.util.inflateView
import app.util.isTablet
import app.util.loadImage
import app.util.loadImageWithFallbackColor
import app.util.reportException
import app.util.setBackgroundForState
import app.util.setSanitizedText
import app.util.setTextColorByType

class TitleHeaderStoryRightHolder(
    itemView: View,
    private val clickListener: ItemClickListener
) :
    BaseStoryItemViewHolder(itemView, clickListener) {
    companion object {
        fun create(
            parent: ViewGroup,
            clickListener: ItemClickListener,
            inflateAttachToRoot: Boolean
        ): StoryViewHolder {
            val view = parent.inflateView(
                attachToRoot = inflateAttachToRoot,
                layoutResourceId = R.layout.luxury_item_title_header_normal_story_right
            )
            return TitleHeaderStoryRightHolder(view, clickListener)
        }

        /**
         * Loads the background image with the component colour as the fallback. Any exception is
         * reported instead of thrown, so binding carries on.
         */
        private fun loadBackgroundImage(
            listBinding: StoryListBinding,
            category: LuxuryTitleHeaderNormalStory
        ) {
            try {
                listBinding.ivBgImage.loadImageWithFallbackColor(
                    category.componentBgImage,
                    category.componentBgColor
                )
            } catch (ex: Exception) {
                ex.reportException()
            }
        }
    }

    private val binding = StoryListBinding.bind(itemView)
    private val storyBinding = CategoryCardBinding.bind(itemView)

    override fun onItemEvent(item: LuxuryTitleHeaderNormalStory) {
        applyTextSize(textSize, binding.tvLuxuryItemLabel.tvName, binding.itemFeaturedStory.title, binding.itemFeaturedStory.category)
        // The label is framed by slashes; for example, the label Travel gives "/  Travel  / ".
        val categoryText = "/  ${item.label}  / "
        binding.tvLuxuryItemLabel.tvName.text = categoryText
        binding.itemFeaturedStory.image.loadImage(item.headerStory?.imageUrl)
        binding.itemFeaturedStory.title.setSanitizedText(item.headerStory?.title)
        binding.itemFeaturedStory.category.setSanitizedText(item.headerStory?.category)
        // Listeners are replaced on every bind and capture this item. headerStory is read with !!
        // only when tapped, not during binding.
        binding.itemFeaturedStory.optionsIcon.setOnClickListener {
            clickListener.onItemOptionsClick(
                it,
                item.headerStory!!,
                true,
                video
            )
        }
        storyBinding.container.setOnClickListener { clickListener.onItemAction(item.headerStory!!) }

        // Category, title and bottom line all follow componentTheme.
        binding.itemFeaturedStory.category.setTextColorByType(item.componentTheme)
        binding.itemFeaturedStory.title.setTextColorByType(item.componentTheme)
        binding.itemFeaturedStory.bottomLine.setBackgroundForState(item.componentTheme)

        // Phones hide the view-more button. On tablets it shows the item's view-more title and
        // passes the whole item to onObjectClick.
        if (itemView.context.isTablet()) {
            binding.btMore.isVisible = true
            binding.btMore.setSanitizedText(item.viewMoreTitle)
            binding.btMore.setOnClickListener { clickListener.onObjectClick(item) }
        } else {
            binding.btMore.isVisible = false
        }

        // A fresh adapter is created on every bind so that it carries this item's theme.
        val newsAdapter = StoryAdapter(
            item.componentTheme, object : StoryAdapter.StoryClickListener {
                override fun onStoryClick(view: View, story: Story) {
                    clickListener.onItemAction(story)
                }

                override fun onVideoClick(view: View, story: Story, video: Video?) {
                    clickListener.onItemOptionsClick(view, story, true, video)
                }
            }
        )
        newsAdapter.setTextSize(textSize)
        binding.rvStoryListing.adapter = newsAdapter
        // The background loads in the submitList commit callback, after the list has been
        // submitted.
        newsAdapter.submitList(item.storyList) {
            loadBackgroundImage(binding, item)
        }
    }

    /**
     * The header image and the background image are the image views handed to the base holder.
     */
    override fun getImageViews(): List<AppCompatImageView> {
        return listOf(
            binding.itemFeaturedStory.image,
            binding.ivBgImage
        )
    }
}
