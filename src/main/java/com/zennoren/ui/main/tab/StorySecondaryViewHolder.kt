/*
 * Shows the stories of a SecondaryNormalStory in a nested RecyclerView, with three columns on
 * tablets and one otherwise. Each bind builds a fresh layout manager and StoryAdapter, applies the
 * base class's text size and submits the list. Story taps go to onItemAction, and video taps go to
 * onItemOptionsClick with the flag set to true.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.RecyclerViewBinding7
import app.feed.items.SecondaryNormalStory
import app.story.list.StoryAdapter
import app.util.inflateView
import app.util.isTablet

class StorySecondaryViewHolder(view: View, onItemClickListener: ItemClickListener) :
    BaseListViewHolder(view, onItemClickListener) {

    private val listener: ItemClickListener = onItemClickListener
    private val binding: RecyclerViewBinding7 = RecyclerViewBinding7.bind(view)

    override fun bindSecondaryNormalStory(item: SecondaryNormalStory) {
        // The span count is read on every bind, so it follows the context the holder currently
        // has.
        val storiesList =
            GridLayoutManager(itemView.context, if (itemView.context.isTablet()) 3 else 1)
        // A new adapter is created per bind, so nothing from a previous bind carries over to a
        // recycled holder.
        val adapter = StoryAdapter(
            object :
                StoryAdapter.ItemClickListener {
                override fun onStoryClick(story: Story) = listener.onItemAction(story)
                override fun onVideoClick(item: View, story: Story, video: Video?) =
                    listener.onItemOptionsClick(item, story, true, video)
            }
        )
        binding.run {
            recyclerView.layoutManager = storiesList
            recyclerView.adapter = adapter
            adapter.setTextSize(textSize)
            adapter.submitList(item.stories)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            shadow: Boolean
        ): LandingViewHolder {
            val view = parent.inflateView(R.layout.item_story_secondary, shadow)
            return StorySecondaryViewHolder(view, itemClickListener)
        }
    }
}
