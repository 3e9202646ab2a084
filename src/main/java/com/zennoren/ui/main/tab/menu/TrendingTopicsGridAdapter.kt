/*
 * Shows a whole topic list as one row holding a nested grid. The outer adapter takes
 * TrendingTopicsGridItem rows, and each row's holder owns a TrendingTopicAdapter that lays the
 * topics out in 2 or 4 columns. Topic clicks pass from the nested adapter through the holder to
 * this adapter's own TopicClickListener. That listener is a separate interface from
 * TrendingTopicAdapter's, even though the name is the same.
 */
package com.zennoren.ui.main.tab.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListBinding
import app.util.pickByTablet
import com.zennoren.R
import com.zennoren.content.model.Topic

class TrendingTopicsGridAdapter(
    private val clickListener: TopicClickListener
) : ListAdapter<TrendingTopicsGridAdapter.TrendingTopicsGridItem, TrendingTopicsGridAdapter.TrendingTopicsGridViewHolder>(
    diffCallback
) {
    /**
     * Wraps the full topic list so a single adapter row can carry all of it; equality compares the
     * list element by element.
     */
    data class TrendingTopicsGridItem(val trendingTopics: List<Topic>)

    companion object {
        val diffCallback: DiffUtil.ItemCallback<TrendingTopicsGridItem> = object : DiffUtil.ItemCallback<TrendingTopicsGridItem>() {
            // Identity and contents both use list equality, so any change in the topics, including
            // their order, replaces the row instead of rebinding it. The nested adapter then diffs
            // the topics by id.
            override fun areItemsTheSame(
                oldItem: TrendingTopicsGridItem,
                newItem: TrendingTopicsGridItem
            ): Boolean = oldItem.trendingTopics == newItem.trendingTopics

            override fun areContentsTheSame(
                oldItem: TrendingTopicsGridItem,
                newItem: TrendingTopicsGridItem
            ): Boolean = oldItem.trendingTopics == newItem.trendingTopics
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TrendingTopicsGridViewHolder = TrendingTopicsGridViewHolder.create(
        parent,
        clickListener
    )

    override fun onBindViewHolder(holder: TrendingTopicsGridViewHolder, position: Int): Unit =
        holder.bind(getItem(position))

    class TrendingTopicsGridViewHolder(
        itemView: View,
        private val clickListener: TopicClickListener
    ) : RecyclerView.ViewHolder(itemView) {

        private val binding: ListBinding = ListBinding.bind(itemView)
        // This anonymous object turns TrendingTopicAdapter's callback into a call on this
        // adapter's TopicClickListener, since the two interfaces are different types.
        private val topicAdapter: TrendingTopicAdapter =
            TrendingTopicAdapter(object : TrendingTopicAdapter.TopicClickListener {
                override fun onTopicClicked(topic: Topic) {
                    clickListener.onTopicClicked(topic)
                }
            })

        init {
            // The column count comes from pickByTablet, which chooses between 2 and 4. It is fixed
            // when the holder is created, not on each bind.
            binding.recyclerView.layoutManager = GridLayoutManager(
                itemView.context,
                itemView.context.pickByTablet(2, 4)
            )
            binding.recyclerView.adapter = topicAdapter
        }

        fun bind(item: TrendingTopicsGridItem) {
            // Rebinding hands the new list to the nested adapter, which works out per-topic
            // changes on its own.
            topicAdapter.submitList(item.trendingTopics)
        }

        companion object {
            fun create(parent: ViewGroup, clickListener: TopicClickListener) =
                TrendingTopicsGridViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_trending_topics, parent, false),
                    clickListener
                )
        }
    }

    interface TopicClickListener {
        fun onTopicClicked(topic: Topic)
    }
}
