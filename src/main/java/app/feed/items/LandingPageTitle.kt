/*
 * Feed row carrying a possibly null title and a flag for content below it, never drawn with a
 * divider.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

data class LandingPageTitle(
    val title: String?,
    override val backgroundColor: Int,
    val hasContentBelow: Boolean
) : FeedItem(backgroundColor = backgroundColor, showDivider = false) {

    override val layoutId: Int
        get() = R.layout.item_landing_page_title

    /**
     * Every title row matches every other title row.
     */
    override fun isSameKind(other: FeedItem): Boolean {
        return other is LandingPageTitle
    }

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindLandingPageTitle(this)
}
