/*
 * Shows a list of subscriptions as checkable rows and reports each toggle to a listener. The
 * ListAdapter diffs submitted lists with DIFF_CALLBACK, onCreateViewHolder inflates a row through
 * TopicViewHolder.create, and onBindViewHolder hands the item at that position to bind. Toggling a
 * row writes the inverse of the checked state into the subscription's isDeleted before calling
 * onTopicClicked, so the listener receives the already-updated object.
 */
package app.topics2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTopicCategoryBinding
import userinfo.Subscription
import app.util.setSanitizedText
import com.zennoren.R

class TopicCategoryAdapter(
    private val itemClickListener: OnTopicClickListener,
    private val fullWidth: Boolean = false
) : ListAdapter<Subscription, TopicCategoryAdapter.TopicViewHolder>(DIFF_CALLBACK) {

    interface OnTopicClickListener {
        fun onTopicClicked(subscription: Subscription)
    }

    /**
     * Every position gets its own view type, so a recycled holder is reused only at the same
     * position; onCreateViewHolder ignores the value.
     */
    override fun getItemViewType(position: Int): Int = position

    class TopicViewHolder(
        view: View,
        private val itemClickListener: OnTopicClickListener,
        fullWidth: Boolean
    ) : RecyclerView.ViewHolder(view) {

        private val binding = ItemTopicCategoryBinding.bind(view)

        private var subscription: Subscription? = null

        /**
         * Widening runs once per holder because the layout params persist across later binds.
         */
        init {
            if (fullWidth) {
                binding.cbTopic.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        companion object {

            fun create(
                parent: ViewGroup,
                itemClickListener: OnTopicClickListener,
                fullWidth: Boolean
            ): TopicViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_topic_category, parent, false)
                return TopicViewHolder(view, itemClickListener, fullWidth)
            }
        }

        fun bind(subscription: Subscription) {
            this.subscription = subscription
            binding.apply {
                // The old listener must be removed first, or setting isChecked below would fire it
                // and flip isDeleted on whichever subscription this holder showed before.
                cbTopic.setOnCheckedChangeListener(null)
                cbTopic.setSanitizedText(subscription.name)
                // Checked only when isDeleted is false.
                cbTopic.isChecked = subscription.isDeleted == false
                // Types 2, 3 and 4 get the author, video and audio icons; any other type shows no
                // start icon.
                val typeIcon = when (subscription.type) {
                    2 -> R.drawable.ic_subscriptions_author_selector
                    3 -> R.drawable.ic_subscriptions_video_selector
                    4 -> R.drawable.ic_subscriptions_audio_selector
                    else -> null
                }
                // The type icon goes on the start side and the topic selector on the end side; top
                // and bottom stay empty.
                cbTopic.setCompoundDrawablesWithIntrinsicBounds(
                    typeIcon?.let { cbTopic.context.getDrawable(it) },
                    null,
                    cbTopic.context.getDrawable(R.drawable.topic_selector),
                    null
                )
                // Unchecking sets isDeleted to true on the bound object itself, and checking sets
                // it to false.
                cbTopic.setOnCheckedChangeListener { _, isChecked ->
                    subscription.isDeleted = !isChecked
                    itemClickListener.onTopicClicked(subscription)
                }
            }
        }

    }


    companion object {

        /**
         * Items match by id; contents compare the fields shown in the row, so a changed item is
         * rebound.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Subscription>() {

            override fun areItemsTheSame(oldItem: Subscription, newItem: Subscription): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Subscription, newItem: Subscription): Boolean {
                return oldItem.id == newItem.id &&
                    oldItem.name == newItem.name &&
                    oldItem.isDeleted == newItem.isDeleted &&
                    oldItem.type == newItem.type
            }

        }
    }

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        return TopicViewHolder.create(parent, itemClickListener, fullWidth)
    }
}
