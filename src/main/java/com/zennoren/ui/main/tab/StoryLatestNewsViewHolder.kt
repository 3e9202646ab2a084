/*
 * Binds a latest-news story row from the item_story_latest_news layout, leaving listener handling
 * to BaseListViewHolder, which receives the click listener. create inflates the layout and wraps
 * it in this holder.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup

import com.zennoren.R

import app.binding.ArticleItemBinding
import app.util.inflateView

class StoryLatestNewsViewHolder(
    view: View,
    itemClickListener: LandingViewHolder.ItemClickListener
) : BaseListViewHolder(view, itemClickListener) {

    private val binding = ArticleItemBinding.bind(view)

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToParent: Boolean
        ): LandingViewHolder {
            val view = parent.inflateView(
                R.layout.item_story_latest_news,
                attachToParent
            )
            return StoryLatestNewsViewHolder(view, itemClickListener)
        }
    }
}
