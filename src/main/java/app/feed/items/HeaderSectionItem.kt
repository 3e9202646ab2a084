/*
 * Header row item holding a name, a background color and its own navigable flag, bound through the
 * view holder's header-section method.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

public data class HeaderSectionItem(
    val name: String?,
    override val backgroundColor: Int,
    override val isNavigable: Boolean
) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.item_header_section

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindHeaderSection(this)

    /**
     * Matches any other header item, so differences in name show up only through data-class
     * equality.
     */
    override infix fun isSameKind(other: FeedItem): Boolean {
        return other is HeaderSectionItem
    }

    override fun toString(): String =
        "HeaderSection(name=$name, backgroundColor=$backgroundColor, isNavigable=$isNavigable)"
}
