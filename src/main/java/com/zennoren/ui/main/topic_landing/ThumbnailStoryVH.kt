/*
 * Binds a DefaultStoryItem into a thumbnail story row. The story goes to the base class, which
 * handles the play icon, time info and taps, and this class fills in the title, category, image
 * and divider. Text appearances are set once at creation, and the text size is applied on every
 * bind.
 */
package com.zennoren.ui.main.topic_landing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import app.binding.VideoItemBinding6
import app.navigation3.DefaultStoryItem
import app.util.loadImage
import app.util.setSanitizedText
import app.util.setTextOrGone
import com.zennoren.R
import com.zennoren.ui.main.topic_landing.EvneBexVH.OnEvneBexItemClickListener
import com.google.android.material.imageview.ShapeableImageView

internal class ThumbnailStoryVH(
    view: View,
    itemClickListener: OnEvneBexItemClickListener,
) : StoryItemVH(view, itemClickListener) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: OnEvneBexItemClickListener,
        ): EvneBexVH {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.item_thumbnail_story_common, parent, false)
            return ThumbnailStoryVH(view, itemClickListener)
        }
    }

    private val binding = VideoItemBinding6.bind(view)

    init {
        // Appearances are set only here, so the applyTextSize call in each bind decides the final
        // size of the title and category.
        binding.tvTitle.setTextAppearance(R.style.CnaTextAppearance_TopicsPage_Headline)
        binding.tvCategory.setTextAppearance(R.style.CnaTextAppearance_TopicsPage_Category)
        binding.timeInfoView.setTextAppearance(R.style.CnaTextAppearance_TopicsPage_TimeStamp)
    }

    override fun getImageViews(): List<ShapeableImageView> {
        return listOf(binding.ivImage)
    }

    override fun bindThumbnailStory(item: DefaultStoryItem) {
        val story = item.story
        binding.apply {
            // Stores the story used by the base class's tap handlers and refreshes the play icon
            // and time info.
            setStory(story)
            applyTextSize(textSize, tvTitle, tvCategory)
            tvTitle.setSanitizedText(story.title)
            tvCategory.setTextOrGone(story.category)
            ivImage.loadImage(story.imageUrl)
            // The divider may be absent from the layout. When present, it is hidden unless the
            // item asks for it.
            divider?.isGone = !item.showDivider
        }
    }
}
