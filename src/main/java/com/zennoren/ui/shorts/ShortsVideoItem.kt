/*
 * Wraps one cached short; two items count as the same row when their shorts share an id.
 */
package com.zennoren.ui.shorts

import shortitem.ShortItem

data class ShortsVideoItem(
    val cachedShortVideo: ShortItem
): ShortsItem() {

    /**
     * The layout resource doubles as the view type.
     */
    override val viewType: Int = ShortsVideoViewHolder.getLayoutRes()

    override fun bindViewHolder(viewHolder: ShortsVH, position: Int) {
        viewHolder.bindVideo(this, position)
    }

    override fun isSameItem(item: ShortsItem): Boolean {
        return item is ShortsVideoItem && item.cachedShortVideo.id == cachedShortVideo.id
    }

}
