/*
 * Shows a list of topics as check boxes and writes each check change into the bound TopicSelection
 * before reporting it to TopicSelectionClickListener. MoreTopicsAdapter uses it as the nested list
 * of each category row and passes it that row's topic list. Because the row passes its own list, a
 * checked box changes the same object the row holds. Items are diffed by topic id only, and each
 * position gets its own view type.
 */
package app.topics3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTopicCategoryBinding
import app.util.setSanitizedText
import com.zennoren.R

class TopicSelectionAdapter(private val itemClickListener: TopicSelectionClickListener, private val selectable: Boolean) :
    ListAdapter<OnboardingTopicAdapter.TopicSelection, TopicSelectionAdapter.TopicSelectionViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OnboardingTopicAdapter.TopicSelection>() {
            override fun areItemsTheSame(
                oldItem: OnboardingTopicAdapter.TopicSelection,
                newItem: OnboardingTopicAdapter.TopicSelection
            ): Boolean {
                // Items match by topic id.
                return oldItem.topic.id == newItem.topic.id
            }

            override fun areContentsTheSame(
                oldItem: OnboardingTopicAdapter.TopicSelection,
                newItem: OnboardingTopicAdapter.TopicSelection
            ): Boolean {
                // Contents are compared by id alone, so a selection change does not cause a rebind
                // through diffing.
                return oldItem.topic.id == newItem.topic.id
            }
        }
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicSelectionViewHolder {
        return TopicSelectionViewHolder.from(parent, itemClickListener)
    }

    override fun onBindViewHolder(holder: TopicSelectionViewHolder, position: Int) {
        holder.bind(getItem(position), selectable)
    }

    class TopicSelectionViewHolder(
        view: View,
        private val itemClickListener: TopicSelectionClickListener
    ) : RecyclerView.ViewHolder(view) {

        companion object {
            fun from(parent: ViewGroup, itemClickListener: TopicSelectionClickListener): TopicSelectionViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    layoutInflater.inflate(R.layout.layout_topic_category, parent, false)
                return TopicSelectionViewHolder(binding, itemClickListener)
            }
        }

        /**
         * The listener runs on taps and also whenever code sets isChecked, so it acts only while
         * an item is bound.
         */
        private val binding = ItemTopicCategoryBinding.bind(itemView).apply {
            cbTopic.setOnCheckedChangeListener { _, isChecked ->
                if (topic != null) {
                    // The new check state is written into the shared item first, so the listener
                    // sees the updated flag.
                    topic?.isSelected = isChecked
                    topic?.let { itemClickListener.onTopicClicked(it) }
                }
            }
        }
        /**
         * This is null while bind sets the check box, which tells the listener to ignore that
         * change.
         */
        private var topic: OnboardingTopicAdapter.TopicSelection? = null

        fun bind(topic: OnboardingTopicAdapter.TopicSelection, selectable: Boolean) {
            // Set after the check box, so drawing the row's state is not reported as a tap.
            this.topic = null
            binding.apply {
                cbTopic.setSanitizedText(topic.topic.name)
                cbTopic.isChecked = topic.isSelected
            }
            this.topic = topic
        }
    }

    interface TopicSelectionClickListener {
        fun onTopicClicked(topic: OnboardingTopicAdapter.TopicSelection)
    }
}
