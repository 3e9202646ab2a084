/*
 * Binds a lifestyle video thumbnail story into a media card. The base holder receives the story
 * first through bindStory. Then the title and category are set as sanitized text, the image is
 * loaded, and the play icon is shown only when the story has a video. getImageViews gives the base
 * class the card's single image view.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding.MediaCardBinding
import com.zennoren.R
import com.google.android.material.imageview.ShapeableImageView
import app.util.inflateView
import app.util.loadImageFromFile
import app.util.setSanitizedText
import app.feed.items.LifestyleVideoThumbnailStory

class VideoThumbnailStoryHolder(
    view: View,
    clickListener: LandingViewHolder.ItemClickListener
) : BaseListViewHolder(
    view = view,
    itemClickListener = clickListener
) {

    private val binding = MediaCardBinding.bind(view)

    override fun bind(item: LifestyleVideoThumbnailStory) {
        val story = item.story
        bindStory(story)
        binding.tvTitle.setSanitizedText(story.title)
        binding.ivImage.loadImageFromFile(story.imageUrl)
        binding.tvCategory.setSanitizedText(story.category)
        // Both branches set the icon's visibility, so a recycled card takes the state of the
        // current story. isGone takes the icon out of layout instead of only hiding it.
        if (story.video != null)
            binding.icPlay.isVisible = true
        else binding.icPlay.isGone = true
    }

    /**
     * This always returns a one-element list, even though the return type allows null.
     */
    override fun getImageViews(): List<ShapeableImageView>? {
        return listOf(binding.ivImage)
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            clickListener: LandingViewHolder.ItemClickListener,
            addPadding: Boolean
        ): StoryViewHolder {
            val view =
                parent.inflateView(R.layout.lifestyle_item_video_thumbnail_story, addPadding)
            return VideoThumbnailStoryHolder(view, clickListener)
        }
    }
}
