/*
 * Section title row carrying colours and flags for navigation and a reorder button; the landing
 * view holder binds it.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * compactText is mutable but still part of data-class equality, so setting it changes equals and
 * hashCode.
 */
data class HomeLabel(
    val title: String?,
    override val backgroundColor: Int,
    val textColor: Int? = null,
    override val isNavigable: Boolean,
    val showReorderButton: Boolean = false,
    var compactText: Boolean? = null
) : FeedItem(backgroundColor) {
    override val layoutId = R.layout.item_home_label
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindHomeLabel(this)
    }
    override fun isSameKind(other: FeedItem): Boolean = other is HomeLabel
}
