/*
 * Base type for every row in the following list. DIFF_CALLBACK first asks the old item whether the
 * new one is the same row, then compares contents with equals.
 */
package com.zennoren.ui.main.tab.my_feed.following

import androidx.recyclerview.widget.DiffUtil
import com.zennoren.settings.model.TextSize

sealed class SubscriptionItem {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SubscriptionItem>() {
            override fun areItemsTheSame(
                oldItem: SubscriptionItem, newItem: SubscriptionItem
            ): Boolean {
                return oldItem.isItemTheSame(newItem)
            }

            override fun areContentsTheSame(
                oldItem: SubscriptionItem, newItem: SubscriptionItem
            ): Boolean {
                // For a plain class such as PaginationItem, equals is identity, so each new
                // instance counts as changed and is rebound.
                return oldItem == newItem
            }
        }
    }

    abstract val layoutRes: Int

    open var textSize: TextSize? = null

    abstract fun bindViewHolder(viewHolder: HitViewHolder)

    abstract fun isItemTheSame(item: SubscriptionItem): Boolean

    fun bind(viewHolder: HitViewHolder, textSize: TextSize?) {
        // The text size is stored on the item and on the holder before bindViewHolder runs, so the
        // holder's bind code can read it.
        this.textSize = textSize
        viewHolder.textSize = this.textSize
        bindViewHolder(viewHolder)
    }
}
