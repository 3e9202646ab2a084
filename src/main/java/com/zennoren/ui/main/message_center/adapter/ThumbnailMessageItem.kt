/*
 * The row model for a message shown with a thumbnail; it binds through bindThumbnailMessage and
 * matches another thumbnail item whose message id is equal.
 */
package com.zennoren.ui.main.message_center.adapter

import com.zennoren.R
import mcmessage.McMessage

class ThumbnailMessageItem(internal val message: McMessage) : MessageCenterItem() {

    override fun bind(viewHolder: MessageCenterViewHolder) {
        viewHolder.bindThumbnailMessage(this)
    }

    override val viewType = R.layout.item_thumbnail_message

    /**
     * A text item with the same id is not the same row, because the types differ.
     */
    override fun isSameItem(other: MessageCenterItem) =
        (other is ThumbnailMessageItem) && (other.message.content.messageId == message.content.messageId)

}
