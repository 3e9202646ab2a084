/*
 * Shows a list in which each row is itself a list of stories, drawn by a nested StoryAdapter
 * inside the row's inner RecyclerView. Each bind builds a fresh StoryAdapter and layout manager,
 * passes on this adapter's text size and submits the row's stories. Story and video clicks from
 * the inner adapter are forwarded unchanged to the StoryListClickListener given to this adapter.
 */
package app.home.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LatestNewsBinding
import app.ui.TextSizeListAdapter
import app.util.inflateView
import app.util.isTablet
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

class NestedStoryListAdapter(
    private val itemClickListener: StoryListClickListener
) :
    TextSizeListAdapter<List<Story>, NestedStoryListAdapter.StoryListViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: StoryListViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, textSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryListViewHolder {
        val view = parent.inflateView(R.layout.lifestyle_item_lastest_news_view_holder)
        return StoryListViewHolder(view, itemClickListener)
    }

    class StoryListViewHolder(
        view: View, private val itemClickListener: StoryListClickListener
    ) : RecyclerView.ViewHolder(view) {
        private val binding = LatestNewsBinding.bind(view)

        fun bind(item: List<Story>, textSize: TextSize?) {
            // A new inner adapter on each bind means a recycled holder never keeps the previous
            // row's stories or click handling.
            val adapter = StoryAdapter(object : StoryAdapter.StoryItemClickListener {
                override fun onStoryClick(story: Story) {
                    itemClickListener.onStoryClick(story)
                }

                override fun onVideoClick(view: View, story: Story, video: Video?) {
                    itemClickListener.onVideoClick(view, story, video)
                }
            })
            // Tablets lay the stories out in a three-column vertical grid, and other devices use a
            // single vertical list.
            val layoutManager = if (itemView.context.isTablet()) {
                GridLayoutManager(itemView.context, 3, RecyclerView.VERTICAL, false)
            } else {
                LinearLayoutManager(itemView.context)
            }
            binding.latestNews.layoutManager = layoutManager
            binding.latestNews.adapter = adapter
            // Set before submitList so the first rows the inner adapter binds already use this
            // size.
            adapter.textSize = textSize
            adapter.submitList(item)
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<List<Story>>() {
            override fun areItemsTheSame(
                oldItem: List<Story>, newItem: List<Story>
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: List<Story>, newItem: List<Story>
            ): Boolean = oldItem == newItem
        }
    }

    interface StoryListClickListener {

        fun onStoryClick(story: Story)
        fun onVideoClick(view: View, story: Story, video: Video?)
    }
}
