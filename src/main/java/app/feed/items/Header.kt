/*
 * Feed entry for an optional header name with a navigable flag, bound by the view holder's header
 * binder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

data class Header(
    val name: String?,
    override val backgroundColor: Int,
    override val isNavigable: Boolean,
) : FeedItem(backgroundColor = backgroundColor) {

    override val layoutId: Int = R.layout.item_landing_header

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindHeader(this)
    }

    override fun isSameKind(item: FeedItem): Boolean {
        // Any two Header entries match, even with different names.
        return item is Header
    }

}
