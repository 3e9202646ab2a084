/*
 * The row model for a text message; it binds through bindTextMessage, and it matches another text
 * item whose message id is equal.
 */
package com.zennoren.ui.main.message_center.adapter

import com.zennoren.R
import mcmessage.McMessage

class TextMessageItem(internal val message: McMessage) : MessageCenterItem() {

    override fun bind(viewHolder: MessageCenterViewHolder) {
        viewHolder.bindTextMessage(this)
    }

    override val viewType = R.layout.item_text_message

    /**
     * The id alone decides identity, so edited content still counts as the same row.
     */
    override fun isSameItem(other: MessageCenterItem) =
        (other is TextMessageItem) && (other.message.content.messageId == message.content.messageId)

}
