package com.zennoren.ui.main.message_center.adapter

import android.view.ViewGroup
import com.zennoren.ui.custom_view.SwipeStateManager
import app.ui.TextSizeListAdapter

internal class MessageCenterAdapter(
    private val clickListener: MessageCenterItemClickListener
) : TextSizeListAdapter<MessageCenterItem, MessageCenterViewHolder>(MessageCenterItem.DIFF_CALLBACK) {

    private val swipeHelper = SwipeStateManager()

    // We need to return the view type
    // which implicitly returns item type(because of the way we return the layout res ids).
    // This allows us to decide which binding class(for layout res id) to inflate
    // and which binding method we call on the viewholder.
    override fun getItemViewType(position: Int) = getItem(position).viewType

    /**
     * Swipe state is keyed by the position as a string, the same key that onBindViewHolder
     * registers.
     */
    fun closeSwipe(position: Int) {
        swipeHelper.reset(position.toString())
    }

    fun setItemSelected(isSelected: Boolean, position: Int) {
        // Only text and thumbnail items have a selection flag, and it is changed in place. Other
        // item types are left as they are.
        when(val item = currentList[position]) {
            is TextMessageItem -> item.message.isSelected = isSelected
            is ThumbnailMessageItem -> item.message.isSelected = isSelected
            else -> Unit
        }
        submitList(currentList)
    }


    override fun onBindViewHolder(holder: MessageCenterViewHolder, position: Int) {
        // Hook up the swipe layout to the helper.
        holder.getSwipeLayout()?.apply {
            // Each bind registers this layout under its position and then resets it. A recycled
            // row never keeps the open state of the row it showed before.
            swipeHelper.setSyncEnabled(true)
            swipeHelper.register(this, position.toString())
            swipeHelper.reset(position.toString())
        }
        getItem(position).bind(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageCenterViewHolder {
        // An unknown view type throws instead of leaving the row without a holder.
        return MessageCenterViewHolder.CREATORS[viewType]?.invoke(parent, clickListener) ?: throw IllegalArgumentException("Invalid view type: $viewType")
    }

}
