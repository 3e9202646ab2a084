/*
 * Shows topic sections, each a category title above a vertical list of topics handled by a nested
 * TopicAdapter, and keeps selection in step when one topic appears in several places. A click in a
 * nested list flips the Topic's isSelected in place. updateSameTopic then redraws duplicates
 * inside that section, and the outer listener receives the topic, the section position and the row
 * position. syncSelection copies the flag into the other sections. Because Topic objects are
 * mutated rather than resubmitted, those refreshes go through notifyItemChanged instead of
 * DiffUtil.
 */
package app.topics.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TopicsSectionBinding
import com.zennoren.R
import com.zennoren.content.model.MoreTopic
import com.zennoren.content.model.Topic

class MoreTopicAdapter(
    private val itemClickListener: OnMoreTopicClickListener,
) : ListAdapter<MoreTopic, MoreTopicAdapter.MoreTopicViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: MoreTopicViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreTopicViewHolder =
        MoreTopicViewHolder.create(parent, itemClickListener)

    interface OnMoreTopicClickListener {
        fun onTopicClick(topic: Topic, parentPosition: Int, position: Int)
    }

    class MoreTopicViewHolder(
        view: View,
        private val itemClickListener: OnMoreTopicClickListener,
    ) : RecyclerView.ViewHolder(view) {
        private val binding = TopicsSectionBinding.bind(view)

        /**
         * Each section holder owns one nested adapter for its whole life, and bind only swaps its
         * list, so the layout manager and adapter are set once in init.
         */
        private val topicAdapter =
            TopicAdapter(object : TopicAdapter.OnTopicClickListener {
                override fun onTopicClick(
                    topic: Topic,
                    position: Int,
                ) {
                    (binding.rvMoreTopics.adapter as? TopicAdapter)?.updateSameTopic(topic, position)
                    // absoluteAdapterPosition is read at click time, so it reflects where this
                    // section sits in the RecyclerView now, counting any rows placed ahead of this
                    // adapter.
                    itemClickListener.onTopicClick(
                        topic,
                        absoluteAdapterPosition,
                        position,
                    )
                }
            }, isSelectableTopic = true)

        init {
            with(binding.rvMoreTopics) {
                layoutManager = LinearLayoutManager(itemView.context)
                adapter = topicAdapter
            }
        }

        fun bind(topic: MoreTopic) {
            binding.tvCategoryTitle.text = topic.topicCategory
            topicAdapter.submitList(topic.topics)
        }

        companion object {
            fun create(
                parent: ViewGroup,
                itemClickListener: OnMoreTopicClickListener,
            ): MoreTopicViewHolder {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_more_trending_topic,
                        parent,
                        false,
                    )
                return MoreTopicViewHolder(view, itemClickListener)
            }
        }
    }

    // Copies the selection state of [topics] to the same topic in every other section
    // and refreshes the matching rows that are currently laid out.
    fun syncSelection(
        topics: Topic,
        position: Int,
        manager: LinearLayoutManager?,
        offset: Int = 0,
    ) {
        currentList.forEachIndexed { index, moreTopic ->
            val adapterPosition = index + offset
            // Skips the section at position, which updateSameTopic already handled. Example: with
            // offset 1, index 2 gives adapterPosition 3, and with position 3 that section is left
            // alone.
            if (position != adapterPosition) {
                moreTopic.topics.forEachIndexed { i, item ->
                    if (topics.uuid == item.uuid) {
                        item.isSelected = topics.isSelected
                        // findViewByPosition returns null for sections that are not laid out, so
                        // those keep only the changed flag on the Topic and get no redraw here.
                        manager?.findViewByPosition(adapterPosition)?.let {
                            val topicAdapter = TopicsSectionBinding.bind(it).rvMoreTopics.adapter as? TopicAdapter
                            topicAdapter?.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<MoreTopic>() {
                override fun areItemsTheSame(
                    oldItem: MoreTopic,
                    newItem: MoreTopic,
                ): Boolean {
                    // Sections are matched by category title alone, while equal contents also need
                    // equal topic lists.
                    return oldItem.topicCategory == newItem.topicCategory
                }

                override fun areContentsTheSame(
                    oldItem: MoreTopic,
                    newItem: MoreTopic,
                ): Boolean {
                    return oldItem.topicCategory == newItem.topicCategory && oldItem.topics == newItem.topics
                }
            }
    }
}
