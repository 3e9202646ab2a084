/*
 * Binds a horizontal pager of lifestyle latest-news stories with left and right arrow controls.
 * Each bind creates a new nested adapter whose story and video clicks go to the holder's item
 * click listener. It then submits the stories and shows the arrow icons only when there is more
 * than one story. A LatestNewsPageListener built for the current item keeps the arrow layouts in
 * step with the selected page. The arrow clicks move the pager one page back or forward.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import app.binding.LatestNewsBinding2
import app.feed.items.LifeStyleLatestNews
import app.home.ui.NestedStoryListAdapter
import app.util.inflateView

internal class LatestNewsPagerVH(
    view: View,
    onItemClickListener: ItemClickListener,
) :
    BaseListViewHolder(view, onItemClickListener) {

    /**
     * A plain constructor parameter is not visible inside member functions, so it is stored here
     * for the anonymous adapter listener in onItemEvent.
     */
    private val listener = onItemClickListener

    private val binding: LatestNewsBinding2 = LatestNewsBinding2.bind(view)

    private var pageListener: LatestNewsPageListener? = null

    override fun onItemEvent(item: LifeStyleLatestNews) {
        val adapter = NestedStoryListAdapter(object : NestedStoryListAdapter.StoryListClickListener {
            override fun onStoryClick(story: Story) {
                listener.onItemAction(story)
            }

            override fun onVideoClick(view: View, story: Story, video: Video?) {
                listener.onItemOptionsClick(view, story, true, video)
            }
        })

        with(binding.latestNewsPager) {
            this.adapter = adapter
        }

        // The text size is copied to the new adapter on every bind, because the adapter is rebuilt
        // each time.
        adapter.setTextSize(textSize)

        adapter.submitList(item.stories)

        // With zero or one story there is no other page to reach, so both arrow icons are hidden.
        if (item.stories.orEmpty().size <= 1) {
            binding.leftIcon.visibility = View.GONE
            binding.rightIcon.visibility = View.GONE
        } else {
            binding.leftIcon.visibility = View.VISIBLE
            binding.rightIcon.visibility = View.VISIBLE
        }

        // setup listeners
        pageListener?.let { binding.latestNewsPager.unregisterOnPageChangeCallback(it) }
        pageListener = LatestNewsPageListener(binding, item).also {
            binding.latestNewsPager.registerOnPageChangeCallback(it)
        }

        // Each arrow steps currentItem by exactly one page, relative to whatever page is showing
        // at the moment of the click.
        binding.leftLayout.setOnClickListener {
            binding.latestNewsPager.currentItem = binding.latestNewsPager.currentItem - 1
        }

        binding.rightLayout.setOnClickListener {
            binding.latestNewsPager.currentItem = binding.latestNewsPager.currentItem + 1
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            enableTextSize: Boolean
        ): StoryViewHolder {
            val view = parent.inflateView(R.layout.lifestyle_item_latest_news, enableTextSize)
            return LatestNewsPagerVH(view, itemClickListener)
        }
    }
}
