/*
 * Shows a flat list of topics as tappable text views whose selected state can be toggled. Topics
 * are wrapped in TopicSelection objects with a mutable flag. A tap flips that flag on the bound
 * object itself, reports the object to OnboardingTopicClickListener, and restyles the view
 * directly instead of going through a list update. TopicSelection is also the item type of
 * MoreTopicsAdapter and TopicSelectionAdapter.
 */
package app.topics3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutOnboardingTopicBinding
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.Topic

class OnboardingTopicAdapter(
    private val itemClickListener: OnboardingTopicClickListener,
    private val selectable: Boolean
) : ListAdapter<OnboardingTopicAdapter.TopicSelection, OnboardingTopicAdapter.OnboardingTopicViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TopicSelection>() {
            // Items match by topic id.
            override fun areItemsTheSame(oldItem: TopicSelection, newItem: TopicSelection): Boolean {
                return oldItem.topic.id == newItem.topic.id
            }

            // Contents are also compared by id alone, so a new list that differs only in name or
            // selection does not rebind existing rows.
            override fun areContentsTheSame(oldItem: TopicSelection, newItem: TopicSelection): Boolean {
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingTopicViewHolder {
        return OnboardingTopicViewHolder.from(parent, itemClickListener)
    }

    override fun onBindViewHolder(holder: OnboardingTopicViewHolder, position: Int) {
        holder.bind(getItem(position), selectable)
    }

    fun submitTopics(topics: List<Topic>) {
        // A topic whose isSelected is null starts unselected.
        submitList(topics.map { TopicSelection(it, it.isSelected ?: false) })
    }

    /**
     * isSelected is a var because holders flip it in place when a topic is tapped.
     */
    data class TopicSelection(val topic: Topic, var isSelected: Boolean)

    class OnboardingTopicViewHolder(
        view: View,
        private val itemClickListener: OnboardingTopicClickListener
    ) : RecyclerView.ViewHolder(view) {

        companion object {
            fun from(parent: ViewGroup, itemClickListener: OnboardingTopicClickListener): OnboardingTopicViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = layoutInflater.inflate(R.layout.layout_onboarding_topic, parent, false)
                return OnboardingTopicViewHolder(binding, itemClickListener)
            }
        }

        /**
         * The click listener is set once per holder and acts on whichever item is bound when the
         * tap arrives.
         */
        private val binding = LayoutOnboardingTopicBinding.bind(itemView).apply {
            tvTopic.setOnClickListener { onClick() }
        }
        private var topic: TopicSelection? = null

        /**
         * Does nothing before the first bind; otherwise flips the bound item's flag, for example
         * from false to true, passes the updated item to the listener, and then shows the new
         * state on the view.
         */
        private fun onClick() {
            topic?.apply {
                isSelected = !isSelected
                this@OnboardingTopicViewHolder.topic?.isSelected = isSelected
                itemClickListener.onTopicClicked(topic = this)
                binding.tvTopic.isSelected = isSelected
            }
        }

        /**
         * Stores the item so later taps act on it, and sets the view's selected state from the
         * item's flag.
         */
        fun bind(topic: TopicSelection, selectable: Boolean) {
            this.topic = topic
            binding.apply {
                tvTopic.setSanitizedText(topic.topic.name)
                tvTopic.isSelected = topic.isSelected
            }
        }
    }

    interface OnboardingTopicClickListener {
        fun onTopicClicked(topic: TopicSelection)
    }
}
