/*
 * Lists topics as clickable text rows whose selected state mirrors Topic.isSelected. A click
 * toggles the view, writes the new state back into the same Topic object and reports it with the
 * row position. updateSameTopic lets a caller spread that state to other rows carrying the same
 * uuid. With isSelectableTopic set, each row's text view stretches to the parent width.
 */
package app.topics.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextOnlyBinding2
import com.zennoren.R
import com.zennoren.content.model.Topic
import app.util.setSanitizedText

class TopicAdapter(
    private val itemClickListener: OnTopicClickListener,
    private val isSelectableTopic: Boolean = false,
) : ListAdapter<Topic, TopicAdapter.TopicViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder =
        TopicViewHolder.create(parent, itemClickListener, isSelectableTopic)

    override fun getItemViewType(position: Int): Int {
        return position
    }

    class TopicViewHolder(
        view: View,
        private val itemClickListener: OnTopicClickListener,
        isSelectableTopic: Boolean,
    ) : RecyclerView.ViewHolder(view) {
        private val binding = TextOnlyBinding2.bind(view)
        private var topic: Topic? = null

        init {
            if (isSelectableTopic) {
                // Layout params exist here because inflate was given the parent, even though the
                // view is not attached to it.
                binding.textView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        fun bind(topic: Topic) {
            this.topic = topic
            binding.textView.run {
                setSanitizedText(topic.name)
                // A null isSelected is shown as unselected.
                isSelected = topic.isSelected ?: false
            }

            // The listener is set again on every bind, so it always acts on the topic currently
            // held by this row.
            binding.textView.setOnClickListener {
                // The view is flipped first and its new state is copied into the model, so the
                // view and the Topic agree before the listener runs.
                binding.textView.isSelected = !binding.textView.isSelected
                topic.isSelected = binding.textView.isSelected
                itemClickListener.onTopicClick(topic, absoluteAdapterPosition)
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                itemClickListener: OnTopicClickListener,
                isSelectableTopic: Boolean,
            ): TopicViewHolder {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_onboarding_topic,
                        parent,
                        false,
                    )
                return TopicViewHolder(view, itemClickListener, isSelectableTopic)
            }
        }
    }

    interface OnTopicClickListener {
        fun onTopicClick(
            topic: Topic,
            position: Int,
        )
    }

    fun updateSameTopic(
        topics: Topic,
        position: Int,
    ) {
        // Example: for the list [A, B, A], where both A entries share a uuid, a click at index 0
        // copies A's flag to index 2 and redraws only that row. The clicked row is skipped because
        // its view already changed.
        currentList.forEachIndexed { index, item ->
            if (position != index && topics.uuid == item.uuid) {
                item.isSelected = topics.isSelected
                notifyItemChanged(index)
            }
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<Topic>() {
                override fun areItemsTheSame(
                    oldItem: Topic,
                    newItem: Topic,
                ): Boolean {
                    return oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected
                }

                override fun areContentsTheSame(
                    oldItem: Topic,
                    newItem: Topic,
                ): Boolean {
                    return oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected
                }
            }
    }
}
