/*
 * Shows topics as text items that report the tapped Topic to a TopicClickListener. Rows are
 * matched by id and rebound when their name changes. The wrapWidth flag lets the same layout size
 * itself to its text, for use outside a fixed-width grid.
 */
package com.zennoren.ui.main.tab.menu

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextOnlyBinding2
import app.util.inflateLayout
import com.zennoren.R
import com.zennoren.content.model.Topic

class TrendingTopicAdapter(
    private val clickListener: TopicClickListener,
    private val wrapWidth: Boolean = false
) : ListAdapter<Topic, TrendingTopicAdapter.TopicViewHolder>(diffCallback) {

    companion object {
        val diffCallback: DiffUtil.ItemCallback<Topic> = object : DiffUtil.ItemCallback<Topic>() {
            // Items are matched by id; contents compare the displayed name so a renamed topic is
            // rebound.
            override fun areItemsTheSame(oldItem: Topic, newItem: Topic): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Topic, newItem: Topic): Boolean =
                oldItem.id == newItem.id && oldItem.name == newItem.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder =
        TopicViewHolder(
            inflateLayout(parent, R.layout.item_trending_topic).apply {
                // When wrapWidth is set, the width from the inflated layout params is replaced
                // with WRAP_CONTENT before the holder is built. Otherwise the layout's own width
                // stays.
                if (wrapWidth) {
                    layoutParams = layoutParams.apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            },
            clickListener
        )

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class TopicViewHolder(
        itemView: View,
        private val clickListener: TopicClickListener
    ) : RecyclerView.ViewHolder(itemView) {

        private val binding = TextOnlyBinding2.bind(itemView)

        fun bind(trendingTopic: Topic) {
            // A null name shows as an empty string, and surrounding whitespace is trimmed before
            // display.
            binding.textView.text = trendingTopic.name.run {
                this?.trim() ?: ""
            }
            // The listener is set again on every bind, so a recycled holder always reports the
            // topic it currently shows.
            binding.root.setOnClickListener {
                clickListener.onTopicClicked(trendingTopic)
            }
        }
    }

    /**
     * As a fun interface, this listener can be given as a Kotlin lambda.
     */
    fun interface TopicClickListener {
        fun onTopicClicked(topic: Topic)
    }
}
