/*
 * A feed row carrying an originalId that uses the view-more layout and hands itself to the view
 * holder's matching bind method.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

data class CnarInfiniteScrollListingViewMoreItem(
    val originalId: String, override val backgroundColor: Int
) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.item_cnar_infinite_scroll_listing_view_more
    /**
     * Matches any instance of this class, whatever its originalId or colour.
     */
    override fun isSameKind(item: FeedItem): Boolean = item is CnarInfiniteScrollListingViewMoreItem

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindCnarInfiniteScrollListingViewMore(this)
    }
}
