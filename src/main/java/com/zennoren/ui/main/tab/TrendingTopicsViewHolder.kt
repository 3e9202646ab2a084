/*
 * Shows the trending-topics selector row. Tapping anywhere on the row asks the landing listener to
 * retry, and each bind only reapplies the current text size to the name and select-topic labels.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import app.binding.TopicSelectBinding
import app.feed.items.TrendingTopicsItem
import app.util.inflateView
import com.zennoren.R

class TrendingTopicsViewHolder(
    view: View,
    private val onItemClickListener: LandingViewHolder.ItemClickListener
) : StoryViewHolder(view) {

    private val binding = TopicSelectBinding.bind(view)

    /**
     * The listener is set once per holder in init rather than on each bind, so rebinding to
     * another item keeps the same listener.
     */
    init {
        binding.root.setOnClickListener {
            onItemClickListener.onRetry()
        }
    }

    override fun bindTrendingTopics(item: TrendingTopicsItem) {
        applyTextSize(textSize, binding.tvName, binding.tvSelectTopic)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToRoot: Boolean
        ): StoryViewHolder {
            val view = parent.inflateView(R.layout.item_trending_topics_list, attachToRoot)
            return TrendingTopicsViewHolder(view, itemClickListener)
        }
    }
}
