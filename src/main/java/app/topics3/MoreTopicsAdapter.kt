/*
 * Shows topics grouped by category as an outer list of rows, each row holding a title and a nested
 * vertical list driven by TopicSelectionAdapter. A map of category name to topics is turned into
 * MoreTopics rows and diffed by category name. Taps in a nested list go through an anonymous
 * listener to the MoreTopicsClickListener given to this adapter. The selectable flag is passed
 * unchanged to every nested adapter.
 */
package app.topics3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TopicsSectionBinding
import com.zennoren.R
import com.zennoren.content.model.Topic

class MoreTopicsAdapter(
    private val itemClickListener: MoreTopicsClickListener,
    private val selectable: Boolean
) : ListAdapter<MoreTopicsAdapter.MoreTopics, MoreTopicsAdapter.MoreTopicsViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MoreTopics>() {
            override fun areItemsTheSame(oldItem: MoreTopics, newItem: MoreTopics): Boolean {
                // Rows are matched by category name only; a new topic list under the same name
                // is caught by the contents check.
                return oldItem.topicCategory == newItem.topicCategory
            }

            // Data-class equality compares the name and the topic list element by element, so a
            // changed topic or selection flag rebinds the row.
            override fun areContentsTheSame(oldItem: MoreTopics, newItem: MoreTopics): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreTopicsViewHolder {
        return MoreTopicsViewHolder.from(parent, itemClickListener)
    }

    override fun onBindViewHolder(holder: MoreTopicsViewHolder, position: Int) {
        holder.bind(getItem(position), selectable)
    }

    /**
     * Builds one row per map key, in the map's key order, and wraps each topic with its selection
     * flag, treating a null flag as false. For example, {"Sports": [a with null, b with true]}
     * gives one row "Sports" holding (a, false) and (b, true).
     */
    fun submitTopicGroups(hashMap: Map<String, List<Topic>>) {
        submitList(hashMap.keys.map { key ->
            MoreTopics(key, mutableListOf<OnboardingTopicAdapter.TopicSelection>().apply {
                hashMap[key]?.forEach { topic ->
                    add(OnboardingTopicAdapter.TopicSelection(topic, topic.isSelected ?: false))
                }
            })
        })
    }

    class MoreTopicsViewHolder(
        view: View,
        private val itemClickListener: MoreTopicsClickListener
    ) : RecyclerView.ViewHolder(view) {

        companion object {
            /**
             * Inflates without attaching to the parent, because RecyclerView adds the view itself.
             */
            fun from(parent: ViewGroup, itemClickListener: MoreTopicsClickListener): MoreTopicsViewHolder {
                val layoutInflater =
                    LayoutInflater.from(parent.context)
                val binding =
                    layoutInflater.inflate(R.layout.layout_more_trending_topic, parent, false)
                return MoreTopicsViewHolder(binding, itemClickListener)
            }
        }

        private val binding = TopicsSectionBinding.bind(itemView)

        /**
         * A new nested adapter and layout manager are made on every bind, so the nested list is
         * rebuilt from the row's data each time the row is bound.
         */
        fun bind(topic: MoreTopics, selectable: Boolean) {
            val itemAdapter = TopicSelectionAdapter(object : TopicSelectionAdapter.TopicSelectionClickListener {
                override fun onTopicClicked(topic: OnboardingTopicAdapter.TopicSelection) {
                    itemClickListener.onTopicClicked(topic)
                }
            }, selectable)
            binding.apply {
                tvCategoryTitle.text = topic.topicCategory
                rvMoreTopics.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.VERTICAL, false)
                rvMoreTopics.adapter = itemAdapter
                // The nested adapter gets this row's own list, so check box changes made there
                // update the same TopicSelection objects this row holds.
                itemAdapter.submitList(topic.topics)
            }
        }
    }

    data class MoreTopics(val topicCategory: String, val topics: MutableList<OnboardingTopicAdapter.TopicSelection>)

    interface MoreTopicsClickListener {
        fun onTopicClicked(topic: OnboardingTopicAdapter.TopicSelection)
    }
}
