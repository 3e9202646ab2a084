/*
 * Title-only feed row with a background colour that uses the luxury label layout and is bound by
 * the landing view holder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

data class LuxuryLabel(
    val title: String?,
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {
    override val layoutId = R.layout.luxury_item_label
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindLuxuryLabel(this)
    }
    /**
     * Matches any other LuxuryLabel.
     */
    override fun isSameKind(other: FeedItem): Boolean = other is LuxuryLabel
}
