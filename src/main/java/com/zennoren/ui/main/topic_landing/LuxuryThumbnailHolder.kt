/*
 * Renders a luxury story thumbnail row with a title, a category, an image and a play badge, on top
 * of StoryItemVH, which receives the listener. bindLuxuryThumbnail first passes the story to
 * setStory and then fills the views. getImageViews exposes the one image view to the base class.
 */
package com.zennoren.ui.main.topic_landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.StoryItemBinding2
import app.navigation3.LuxuryEvneBexThumbnailStoryItem
import app.util.loadImage
import app.util.setSanitizedText
import app.util.setTextOrGone
import com.zennoren.R
import com.zennoren.content.model.StoryType
import com.zennoren.ui.main.topic_landing.EvneBexVH.OnEvneBexItemClickListener
import com.google.android.material.imageview.ShapeableImageView

class LuxuryThumbnailHolder(
    view: View,
    itemClickListener: OnEvneBexItemClickListener
) : StoryItemVH(view, itemClickListener) {

    private val binding = StoryItemBinding2.bind(view)

    override fun getImageViews(): List<ShapeableImageView> = listOf(binding.ivImage)

    override fun bindLuxuryThumbnail(item: LuxuryEvneBexThumbnailStoryItem) {
        val story = item.story
        setStory(story)
        applyTextSize(textSize, binding.tvTitle, binding.tvCategory)
        binding.tvTitle.setSanitizedText(story.title)
        binding.tvCategory.setTextOrGone(story.category)
        binding.ivImage.loadImage(story.imageUrl)
        // The badge shows when either check holds: a story with a video attached gets it even if
        // its type is something else, and so does a VIDEO story whose video is null.
        binding.icPlay.isVisible = story.video != null || story.type == StoryType.VIDEO
    }

    companion object Factory {
        fun createHolder(
            parent: ViewGroup,
            itemClickListener: OnEvneBexItemClickListener
        ): EvneBexVH = LuxuryThumbnailHolder(
            view = LayoutInflater.from(parent.context).inflate(
                R.layout.luxury_item_thumbnail_topic_listing, parent, false
            ),
            itemClickListener
        )
    }
}
