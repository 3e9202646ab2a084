/*
 * Shows the followed-feed articles inside a nested RecyclerView run by a MyFeedFollowingAdapter.
 * Its story taps are forwarded through StoryClickBridge to the landing ItemClickListener as
 * onItemAction. The adapter, and on tablets a horizontal divider, are set up once in init.
 * bindMyFeedArticle then pushes the current text size and the article list on each bind.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.MoreFeedBinding
import app.feed.items.MyFeedArticle
import app.util.getDrawableCompat
import app.util.inflateView
import app.util.isTablet
import com.zennoren.R
import com.zennoren.content.model.Story
import app.story.list.MyFeedFollowingAdapter

class MyFeedViewHolder(view: View, itemClickListener: LandingViewHolder.ItemClickListener) :
    LandingViewHolder(view) {

    private val binding = MoreFeedBinding.bind(view)

    private val adapter =
        MyFeedFollowingAdapter(StoryClickBridge(itemClickListener))

    init {
        if (itemView.context.isTablet()) {
            val dividerItemDecoration =
                DividerItemDecoration(
                    binding.rvMyFeed
                        .context, DividerItemDecoration.HORIZONTAL
                )
            binding.rvMyFeed.context.getDrawableCompat(
                R.drawable.bg_vertical_divider
            )?.let { drawable ->
                dividerItemDecoration.setDrawable(drawable)
            }

            binding.rvMyFeed.addItemDecoration(dividerItemDecoration)
        }
        binding.rvMyFeed.adapter = adapter
        // Tapping the title calls onRetry on the landing listener rather than any story action.
        binding.clickTitle.setOnClickListener { view ->
            itemClickListener.onRetry()
        }
    }

    override fun bindMyFeedArticle(item: MyFeedArticle) {
        adapter.setTextSize(textSize)
        binding.rvMyFeed.also {
            // The layout manager is created only once per holder
            if (it.layoutManager == null) {
                // Tablets scroll a horizontal grid whose span count is its row count: three rows
                // when there are more than two articles and one otherwise, so five articles give
                // three rows. Because this runs only while no layout manager exists, the row count
                // is fixed by the first article list bound to this holder.
                it.layoutManager = (if (itemView.context.isTablet()) {
                    GridLayoutManager(
                        itemView.context, if (item.articles.size > 2) 3 else 1, GridLayoutManager.HORIZONTAL, false
                    )
                } else {
                    LinearLayoutManager(
                        itemView.context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                })
            }
        }
        item.let { adapter.submitList(it.articles) }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder =
            MyFeedViewHolder(parent.inflateView(R.layout.item_my_feed_list, attachToRoot),
                itemClickListener)
    }

    /**
     * Adapts the inner adapter's story click interface to the landing ItemClickListener.
     */
    private class StoryClickBridge(private val listener: ItemClickListener) :
        MyFeedFollowingAdapter.OnStoryClickListener {
        override fun onStoryClick(story: Story) {
            listener.onItemAction(story)
        }
    }
}
