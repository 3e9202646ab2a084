/*
 * A holder for a swipeable text message row. The click handlers are set once in init and read the
 * message field, so they act on whichever message was bound last. Before the first bind the field
 * is null, and taps do nothing. Each bind locks dragging in edit mode, closes the swipe, and fills
 * the title, the optional category, the selection box and the time since sending.
 */
package com.zennoren.ui.main.message_center.adapter

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.content.mapper.getTimeDistance
import com.zennoren.ui.custom_view.SwipeRevealLayout
import app.binding.StorySwipeItemBinding
import mcmessage.McMessage
import org.threeten.bp.Instant
import app.util.inflateView
import app.util.isNotNullOrEmpty
import app.util.setTextOrGone

class TextMessageViewHolder(
    view: View, private val clickListener: MessageCenterItemClickListener
) : MessageCenterViewHolder(view) {

    private var message: McMessage?=null

    private val binding = StorySwipeItemBinding.bind(view)

    init {
        binding.flContent.setOnClickListener {

            message?.apply {
                // In edit mode a tap on the content is ignored, so the row does not open while the
                // user is selecting.
                if (!isEditMode)
                    clickListener.onItemAdded(this)
            }
        }

        binding.ibButton.setOnClickListener {
            message?.apply {
               // The position is read at click time, so it reflects where the row is now rather
               // than where it was bound.
               clickListener.onItemRemoved(this, absoluteAdapterPosition)
            }
        }
    }

    override fun getSwipeLayout(): SwipeRevealLayout {
        return binding.swipeLayout
    }

    override fun bindTextMessage(item: TextMessageItem) {
        super.bindTextMessage(item)

        message=item.message
        binding.swipeLayout.setLockDrag(item.message.isEditMode)
        // Closes the swipe so a recycled holder does not show another row's open state.
        binding.swipeLayout.close(false)

        // Text
        binding.tvTitle.text = item.message.content.title

        // A missing key gives null, which hides the category view below.
        val category = item.message.content.extras["category"] as String?

        binding.tvCategory.visibility = if (category.isNotNullOrEmpty()) VISIBLE else GONE
        if (item.message.content.extras["category"].isNotNullOrEmpty()) {
            binding.tvCategory.text = category
        }
        binding.cbSelection.visibility = if(!item.message.isEditMode) GONE else VISIBLE
        binding.cbSelection.isChecked = item.message.isSelected
        // Replaced on every bind, so a tick reports the current message and its position at the
        // time of the click.
        binding.cbSelection.setOnCheckedChangeListener { _, isChecked ->
            message?.apply {
                clickListener.onItemExpanded(this, isChecked, absoluteAdapterPosition)
            }
        }

        // Computed once at bind time against now, so the shown distance changes only when the row
        // is bound again.
        binding.timeInfoView.setTextOrGone(
            getTimeDistance(
                Instant.ofEpochMilli(item.message.content.sentDateMillis),
                Instant.now()
            )
        )

    }

    companion object {
        fun create(
            viewGroup: ViewGroup,
            itemClickListener: MessageCenterItemClickListener
        ): MessageCenterViewHolder {
            val view = viewGroup.inflateView(R.layout.item_text_message)
            return TextMessageViewHolder(view, itemClickListener)
        }
    }
}
