/*
 * Feed row for a luxury view-more button that carries its component, URL string and label, an
 * optional background image and colour, and a theme value, and is bound by the landing view
 * holder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Component
import com.zennoren.ui.main.tab.LandingViewHolder

data class LuxuryMoreButton(
    val component: Component,
    val viewMoreUrl: String,
    val label: String,
    val componentBgImage: String?,
    val componentBgColor: Int?,
    val componentTheme: Int,
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {
    override val layoutId = R.layout.luxury_item_view_more
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindLuxuryMoreButton(this)
    }
    override fun isSameKind(other: FeedItem): Boolean = other is LuxuryMoreButton
}
