/*
 * Label row model carrying an optional title and componentTheme, inflated from
 * item_cnar_infinite_scroll_listing_ss_label and bound through the LandingViewHolder.onBind
 * overload that this item's static type selects.
 */
package app.feed.items

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

data class CnarInfiniteScrollListingSSLabelItem(
    val title: String?,
    @ColorInt override val backgroundColor: Int,
    val componentTheme: Int?
) : FeedItem(backgroundColor) {

    @LayoutRes
    override val layoutId = R.layout.item_cnar_infinite_scroll_listing_ss_label

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.onBind(this)
    }

    /**
     * Any other instance of this class counts as the same kind, whatever its title, colour or
     * theme.
     */
    override fun isSameKind(other: FeedItem): Boolean {
        return other is CnarInfiniteScrollListingSSLabelItem
    }
}
