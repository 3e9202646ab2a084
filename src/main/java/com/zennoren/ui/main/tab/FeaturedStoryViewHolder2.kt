/*
 * Binds one featured story into a card that has two title and time-info pairs, an H7 pair used on
 * tablets and a regular pair used otherwise. The base bindStory runs first, then the base text
 * size is applied to all four text views and the image is loaded or hidden. Exactly one pair is
 * then filled from the story and made visible, and the other pair is set GONE, so a recycled
 * holder never shows both.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import app.feed.items.FeaturedStory
import app.util.inflateView
import app.util.isTablet
import app.util.loadImageOrHide
import app.util.setSanitizedText
import com.zennoren.R
import com.google.android.material.imageview.ShapeableImageView
import app.binding.VideoItemBinding9

class FeaturedStoryViewHolder2(view: View, itemClickListener: LandingViewHolder.ItemClickListener) : BaseListViewHolder(
    view,
    itemClickListener
) {

    private val binding = VideoItemBinding9.bind(view)

    /**
     * Only the story image is reported to the base class.
     */
    override fun getImageViews(): List<ShapeableImageView> = listOf(binding.ivImage)

    override fun bindFeaturedStory(item: FeaturedStory) {
        val story = item.story
        bindStory(story)

        // Both pairs get the size before either is chosen, so whichever one ends up visible
        // already has it.
        super.applyTextSize(
            textSize,
            binding.tvTitle,
            binding.tvTitleH7,
            binding.timeInfoView,
            binding.timeInfoViewH7
        )

        binding.ivImage.loadImageOrHide(story.imageUrl)

        if (itemView.context.isTablet()) {
            binding.tvTitle.visibility = View.GONE
            binding.timeInfoView.visibility = View.GONE
            binding.tvTitleH7.visibility = View.VISIBLE
            binding.timeInfoViewH7.visibility = View.VISIBLE
            binding.tvTitleH7.setSanitizedText(story.title)
            // When textColor is null the title's colour is left as it is. Otherwise the value is
            // converted with toInt() before it is applied.
            item.textColor?.let { binding.tvTitleH7.setTextColor(it.toInt()) }
            binding.timeInfoViewH7.bindTimeInfo(
                timeDistance = story.timeDistance,
                duration = story.duration,
                programIcon = story.programIcon
            )
        } else {
            // Mirror of the tablet branch: the H7 pair is hidden, and the regular pair is filled
            // and shown.
            binding.tvTitleH7.visibility = View.GONE
            binding.timeInfoViewH7.visibility = View.GONE
            binding.tvTitle.setSanitizedText(story.title)
            item.textColor?.let { binding.tvTitle.setTextColor(it.toInt()) }
            binding.tvTitle.visibility = View.VISIBLE
            binding.timeInfoView.visibility = View.VISIBLE
            binding.timeInfoView.bindTimeInfo(
                timeDistance = story.timeDistance,
                duration = story.duration,
                programIcon = story.programIcon
            )
        }
    }

    companion object {
        /**
         * Inflates item_featured_story, passing singleSpan through to inflateView.
         */
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            singleSpan: Boolean
        ): StoryViewHolder {
            return FeaturedStoryViewHolder2(
                parent.inflateView(R.layout.item_featured_story, singleSpan),
                itemClickListener
            )
        }
    }
}
