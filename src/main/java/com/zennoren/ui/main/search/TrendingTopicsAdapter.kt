/*
 * Shows a list of titled rows, each holding its own nested list of topics that wraps across lines.
 * The outer adapter diffs rows with DIFF_CALLBACK and binds each one to a TopicsViewHolder. Each
 * holder builds an inner TrendingTopicAdapter once and hands it the row's topics on every bind. A
 * topic click in any inner list goes to the single onTopicClick callback given to this adapter.
 */
package com.zennoren.ui.main.search

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TrendingTopicsBinding2
import app.util.inflateView
import com.zennoren.R
import com.zennoren.content.model.Topic
import com.zennoren.ui.main.tab.menu.TrendingTopicAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class TrendingTopicsAdapter(
    private val onTopicClick: (Topic) -> Unit,
) : ListAdapter<TrendingTopicsAdapter.TopicsWithTitle, TrendingTopicsAdapter.TopicsViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * Rows are matched by title alone, so two rows with the same title count as one item for
         * move and change detection. Contents compare the whole data class (title and topics
         * list), so a changed topic list under an unchanged title rebinds that row instead of
         * removing and reinserting it.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TopicsWithTitle>() {
            override fun areItemsTheSame(oldItem: TopicsWithTitle, newItem: TopicsWithTitle): Boolean =
                oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: TopicsWithTitle, newItem: TopicsWithTitle): Boolean =
                oldItem == newItem
        }
    }

    class TopicsViewHolder(view: View, onTopicClick: (Topic) -> Unit) : RecyclerView.ViewHolder(view) {

        companion object

        private val binding = TrendingTopicsBinding2.bind(view)
        /**
         * One inner adapter per holder lives as long as the holder and is reused whenever the
         * holder is rebound to a different row.
         */
        private val topicsAdapter = TrendingTopicAdapter(
            TrendingTopicAdapter.TopicClickListener { item -> onTopicClick(item) })

        init {
            // ROW with WRAP lays topics left to right and starts a new line once a line is full,
            // with each line packed to the start edge.
            val layoutManager = FlexboxLayoutManager(itemView.context)
            layoutManager.apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
                flexWrap = FlexWrap.WRAP
            }
            binding.rvTrendingTopics.layoutManager = layoutManager
            binding.rvTrendingTopics.adapter = topicsAdapter
            binding.tvTitle.setTextAppearance(R.style.CnaTextAppearance_Search_Header)
        }

        fun bind(
            item: TopicsWithTitle,
        ) {
            binding.tvTitle.text = item.title
            // Passing the list to the same inner adapter lets it diff the new topics against the
            // row this holder showed before.
            topicsAdapter.submitList(item.topics)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicsViewHolder {
        val view = parent.inflateView(R.layout.item_trending_topics_with_title)
        return TopicsViewHolder(view, onTopicClick)
    }

    override fun onBindViewHolder(holder: TopicsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    data class TopicsWithTitle(
        val title: String,
        val topics: List<Topic>,
    )
}
