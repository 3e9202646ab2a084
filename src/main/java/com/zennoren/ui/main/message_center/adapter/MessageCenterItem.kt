/*
 * The base for each row model in the message list. Each subtype names its layout id as viewType,
 * sends itself to the matching bind method on the holder, and defines row identity for diffing.
 */
package com.zennoren.ui.main.message_center.adapter

import androidx.recyclerview.widget.DiffUtil

sealed class MessageCenterItem {

    abstract fun bind(holder: MessageCenterViewHolder)

    abstract val viewType: Int

    abstract fun isSameItem(other: MessageCenterItem): Boolean

    companion object {

        internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MessageCenterItem>() {

            override fun areItemsTheSame(oldItem: MessageCenterItem, newItem: MessageCenterItem) =
                oldItem.isSameItem(newItem)

            override fun areContentsTheSame(oldItem: MessageCenterItem, newItem: MessageCenterItem) =
                oldItem == newItem
        }
    }
}
