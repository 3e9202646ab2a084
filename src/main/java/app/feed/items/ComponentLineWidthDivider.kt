/*
 * A plain divider row whose only data is its background colour; it binds itself through the view
 * holder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

data class ComponentLineWidthDivider(override val backgroundColor: Int) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.item_horizontal_divider
    /**
     * Every divider matches every other.
     */
    override fun isSameKind(item: FeedItem) = item is ComponentLineWidthDivider

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindComponentLineWidthDivider(this)
    }
}
