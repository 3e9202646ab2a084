/*
 * Feed row for a view-more button that holds its source component, a target URL string and a
 * label, and is bound by the landing view holder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Component
import com.zennoren.ui.main.tab.LandingViewHolder

data class LifeStyleMoreButton(
    val component: Component,
    val viewMoreUrl: String,
    val label: String,
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {
    override val layoutId = R.layout.lifestyle_item_view_more
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindLifeStyleMoreButton(this)
    }
    /**
     * All LifeStyleMoreButton items match one another, even when their URLs differ.
     */
    override fun isSameKind(other: FeedItem): Boolean = other is LifeStyleMoreButton
}
