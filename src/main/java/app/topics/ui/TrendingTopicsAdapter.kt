/*
 * Shows trending topics as grid items, each wrapping a list of topics laid out by a nested
 * TopicAdapter in a horizontal staggered grid. Binding a grid item submits its topic list to that
 * nested adapter. A click in the grid is forwarded to the outer listener with only the topic, and
 * the row position is dropped.
 */
package app.topics.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.ListBinding
import com.zennoren.R
import com.zennoren.content.model.Topic
import app.util.pickByTablet

class TrendingTopicsAdapter(
    private val itemClickListener: OnTrendingTopicClickListener,
) : ListAdapter<TrendingTopicsAdapter.TrendingTopicsGridItem, TrendingTopicsAdapter.TrendingTopicsViewHolder>(
        diffCallback,
    ) {
    override fun onBindViewHolder(
        holder: TrendingTopicsViewHolder,
        position: Int,
    ) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TrendingTopicsViewHolder = TrendingTopicsViewHolder.create(parent, itemClickListener)

    interface OnTrendingTopicClickListener {
        fun onTopicClick(topic: Topic)
    }

    class TrendingTopicsViewHolder(
        itemView: View,
        private val itemClickListener: OnTrendingTopicClickListener,
    ) : RecyclerView.ViewHolder(itemView) {
        private val binding = ListBinding.bind(itemView)

        /**
         * Uses the default isSelectableTopic, so rows keep their inflated width, though a click
         * still toggles the topic's selection.
         */
        private val topicAdapter =
            TopicAdapter(
                object : TopicAdapter.OnTopicClickListener {
                    override fun onTopicClick(
                        topic: Topic,
                        position: Int,
                    ) {
                        itemClickListener.onTopicClick(topic)
                    }
                },
            )

        init {
            with(binding.recyclerView) {
                // With HORIZONTAL orientation the span count sets the number of rows, 3 or 4 as
                // chosen by pickByTablet, and items flow sideways.
                val spanCount = itemView.context.pickByTablet(3, 4)
                layoutManager =
                    StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL)
                adapter = topicAdapter
            }
        }

        fun bind(item: TrendingTopicsGridItem) {
            topicAdapter.submitList(item.trendingTopics)
        }

        companion object {
            fun create(
                parent: ViewGroup,
                itemClickListener: OnTrendingTopicClickListener,
            ): TrendingTopicsViewHolder {
                val view =
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_trending_topics, parent, false)
                return TrendingTopicsViewHolder(view, itemClickListener)
            }
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<TrendingTopicsGridItem>() {
                // Both checks compare the wrapped lists, so any change to the list makes the grid
                // item count as a new item.
                override fun areItemsTheSame(
                    oldItem: TrendingTopicsGridItem,
                    newItem: TrendingTopicsGridItem,
                ): Boolean {
                    return oldItem.trendingTopics == newItem.trendingTopics
                }

                override fun areContentsTheSame(
                    oldItem: TrendingTopicsGridItem,
                    newItem: TrendingTopicsGridItem,
                ): Boolean {
                    return oldItem.trendingTopics == newItem.trendingTopics
                }
            }
    }

    /**
     * Wraps one topic list so a single adapter row can hold the whole grid, and as a data class
     * its equality is that of the list.
     */
    data class TrendingTopicsGridItem(
        val trendingTopics: List<Topic>,
    )
}
