/*
 * Renders a lifestyle story thumbnail row built on StoryItemVH. bindLifestyleThumbnail passes the
 * story to setStory before filling the title, category and image, and getImageViews hands the base
 * class the single image view. Unlike LuxuryThumbnailHolder, it has no play badge.
 */
package com.zennoren.ui.main.topic_landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.LifestyleTopicListItemThumbnailStoryBinding
import app.navigation3.LifeStyleEvneBexThumbnailStoryItem
import app.util.loadImage
import app.util.setSanitizedText
import app.util.setTextOrGone
import com.zennoren.R
import com.zennoren.ui.main.topic_landing.EvneBexVH.OnEvneBexItemClickListener

class ThumbnailStoryHolder(
    view: View,
    itemClickListener: OnEvneBexItemClickListener
) : StoryItemVH(view, itemClickListener) {

    private val binding = LifestyleTopicListItemThumbnailStoryBinding.bind(view)

    override fun getImageViews() = listOf(binding.ivImage)

    override fun bindLifestyleThumbnail(item: LifeStyleEvneBexThumbnailStoryItem) {
        val story = item.story
        // This runs on every bind, so a recycled holder gives StoryItemVH each new story.
        setStory(story)
        applyTextSize(textSize, binding.tvTitle, binding.tvCategory)
        binding.tvTitle.setSanitizedText(story.title)
        binding.tvCategory.setTextOrGone(story.category)
        binding.ivImage.loadImage(story.imageUrl)
    }

    companion object Factory {
        /**
         * The view is inflated with the parent for layout params but not attached, because the
         * list adds the view itself.
         */
        fun createHolder(
            parent: ViewGroup,
            itemClickListener: OnEvneBexItemClickListener
        ): EvneBexVH = ThumbnailStoryHolder(
            view = LayoutInflater.from(parent.context).inflate(
                R.layout.lifestyle_topic_list_item_thumbnail_story, parent, false
            ),
            itemClickListener
        )
    }
}
