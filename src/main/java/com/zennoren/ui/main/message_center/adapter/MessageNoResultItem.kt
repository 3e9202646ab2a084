/*
 * The row model for the empty-list state.
 */
package com.zennoren.ui.main.message_center.adapter

import com.zennoren.R

data class MessageNoResultItem(internal val message: String = "") : MessageCenterItem() {

    override fun bind(viewHolder: MessageCenterViewHolder) {
        viewHolder.bindNoMessage(this)
    }

    override val viewType = R.layout.item_no_message

    /**
     * Any two no-result items count as the same row, whatever their message text.
     */
    override fun isSameItem(other: MessageCenterItem) = other is MessageNoResultItem
}
