/*
 * The base holder for message list rows. Its bind methods do nothing by default, so each subclass
 * overrides only the one its item calls. getSwipeLayout tells the adapter whether to register a
 * swipe. CREATORS links each layout id, which items also use as their viewType, to the factory for
 * its holder.
 */
package com.zennoren.ui.main.message_center.adapter

import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.custom_view.SwipeRevealLayout
import app.ui.StoryViewHolder
import callbacks.ItemCallbacks

/** The rows' callbacks: a tap opens, a swipe's button removes, a tick selects. */
typealias MessageCenterItemClickListener = ItemCallbacks

abstract class MessageCenterViewHolder(view: View) : StoryViewHolder(view) {

    open fun bindTextMessage(item: TextMessageItem) = Unit

    open fun bindThumbnailMessage(item: ThumbnailMessageItem) = Unit

    open fun bindNoMessage(item: MessageNoResultItem) = Unit

    /**
     * Null means the row cannot be swiped.
     */
    abstract fun getSwipeLayout(): SwipeRevealLayout?

    companion object {

        // A viewType missing from this map makes onCreateViewHolder throw
        // IllegalArgumentException.
        val CREATORS: Map<Int, (ViewGroup, MessageCenterItemClickListener) -> MessageCenterViewHolder> = mapOf(
            R.layout.item_thumbnail_message to ThumbnailMessageViewHolder.Companion::create,
            R.layout.item_text_message to TextMessageViewHolder.Companion::create,
            R.layout.item_no_message to NoMessageViewHolder.Companion::create,
            R.layout.item_ads to HitAdvertisementVH.Companion::create
        )
    }
}
