package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup

import com.zennoren.R

import databinding.ArticleItemBinding
import extensions.inflateView

/**
 * Built only through create(); bind() throws unless the inflated layout has the views that
 * ArticleItemBinding expects.
 */
class StoryLatestNewsViewHolder(
    view: View,
    itemClickListener: StoryViewHolder.StoryClickListener
) : BaseListViewHolder(view, itemClickListener) {

    private val binding = ArticleItemBinding.bind(view)

    companion object {
        // Returns the base StoryViewHolder type so callers can pick a holder by view type without
        // knowing this class.
        fun create(
            parent: ViewGroup,
            itemClickListener: StoryViewHolder.StoryClickListener,
            attachToParent: Boolean
        ): StoryViewHolder {
            val view = parent.inflateView(
                R.layout.item_story_latest_news,
                attachToParent
            )
            return StoryLatestNewsViewHolder(view, itemClickListener)
        }
    }
}
