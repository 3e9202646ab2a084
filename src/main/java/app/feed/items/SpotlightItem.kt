/*
 * Feed row wrapping one spotlight component. Identity is the component id, while isEqualTo
 * compares only the image URL.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.SpotlightComponent
import com.zennoren.ui.main.tab.LandingViewHolder

data class SpotlightItem(
    val spotlightComponent: SpotlightComponent,
    override val backgroundColor: Int
) : FeedItem(backgroundColor = backgroundColor) {

    override val layoutId: Int = R.layout.item_landing_spotlight

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindSpotlightItem(this)
    }

    override fun isSameKind(item: FeedItem): Boolean =
        item is SpotlightItem && spotlightComponent.id == item.spotlightComponent.id

    /**
     * A spotlight with the same image URL counts as equal even if other component fields differ.
     */
    override fun isEqualTo(item: FeedItem): Boolean =
        item is SpotlightItem && spotlightComponent.imageUrl == item.spotlightComponent.imageUrl
}
