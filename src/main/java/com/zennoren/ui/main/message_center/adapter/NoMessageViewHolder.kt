/*
 * A holder for the empty-state row: it inflates the no-message layout, binds nothing and has no
 * swipe layout, so the adapter registers no swipe for it.
 */
package com.zennoren.ui.main.message_center.adapter

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import app.binding.NoNotificationsBinding
import app.util.inflateView

class NoMessageViewHolder(view: View) : MessageCenterViewHolder(view) {

    private val binding = NoNotificationsBinding.bind(view)

    override fun bindNoMessage(item: MessageNoResultItem) {
        // Nothing to bind for the empty state.
    }

    override fun getSwipeLayout(): Nothing? = null

    companion object {

        /**
         * Takes the listener so that its signature fits the CREATORS map's function type.
         */
        fun create(
            parent: ViewGroup,
            itemClickListener: MessageCenterItemClickListener
        ): MessageCenterViewHolder {
            val view = parent.inflateView(R.layout.item_no_message)
            return NoMessageViewHolder(view)
        }
    }
}
