/*
 * Builds and binds the home feed's plain story row: create inflates item_story into this holder,
 * the init block hides its category label once, and bindNormalStory sets the title on top of
 * VideoItemHolder's shared story binding.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import app.binding.ArticleCardBinding4
import com.zennoren.R
import app.feed.items.NormalStory
import app.util.inflateView
import app.util.setSanitizedText

/**
 * Holder for a single story item.
 */

class StoryItemViewHolder(
    view: View,
    onItemClickListener: ItemClickListener
) : VideoItemHolder(view, onItemClickListener) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToParent: Boolean
        ): LandingViewHolder {
            val view = parent.inflateView(R.layout.item_story, attachToParent)
            return StoryItemViewHolder(view, itemClickListener)
        }
    }

    private val binding: ArticleCardBinding4 = ArticleCardBinding4.bind(view)

    init {
        // Hidden once, when the holder is built, because no bind path shown here makes it visible
        // again.
        binding.tvCategory.visibility = View.GONE
    }

    override fun bindNormalStory(item: NormalStory) {
        val story = item.story

        bindStory(story)
        super.applyTextSize(textSize, binding.tvTitle, binding.tvCategory)

        binding.tvTitle.setSanitizedText(story.title)

        // Only an item that carries a colour changes the title's colour.
        val textColor = item.textColor?.toInt()
        if (textColor != null) {
            binding.tvTitle.setTextColor(textColor)
        }
    }
}
