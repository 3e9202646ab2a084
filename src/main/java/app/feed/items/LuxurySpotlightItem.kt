/*
 * Wraps one LuxurySpotlightComponent as a feed row with its own layout, binding itself through the
 * view holder's spotlight method.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.LuxurySpotlightComponent
import com.zennoren.ui.main.tab.LandingViewHolder

data class LuxurySpotlightItem(
    val spotlightComponent: LuxurySpotlightComponent,
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.item_landing_luxury_spotlight

    override fun isSameKind(item: FeedItem): Boolean =
        item is LuxurySpotlightItem && spotlightComponent.id == item.spotlightComponent.id

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindLuxurySpotlightItem(this)
    }
}
