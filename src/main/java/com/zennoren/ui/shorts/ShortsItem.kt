/*
 * Base for shorts feed entries: bind delegates to bindViewHolder, and viewType selects the holder
 * creator.
 */
package com.zennoren.ui.shorts

sealed class ShortsItem {
    abstract fun bindViewHolder(viewHolder: ShortsVH, position: Int)
    fun bind(viewHolder: ShortsVH, position: Int) {
        this.bindViewHolder(viewHolder, position)
    }

    abstract fun isSameItem(item: ShortsItem): Boolean
    abstract val viewType: Int
}
