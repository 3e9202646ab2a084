package app.feed.items

import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

data class LuxuryLabel(
    val title: String?,
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {
    private val layoutId = R.layout.luxury_item_label
    override fun bind(viewHolder: LandingViewHolder) {
        viewHolder.bindLuxuryLabel(this)
    }
    override fun getLayoutId() = layoutId
    /**
     * Any two LuxuryLabels count as the same kind, whatever their title.
     */
    override fun isSameKind(other: FeedItem): Boolean = other is LuxuryLabel
}
