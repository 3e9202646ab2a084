/*
 * Row model wrapping one SpotlightComponent, inflated from item_recommend_for_you_spotlight and
 * bound by the LandingViewHolder.onBind overload for this type.
 */
package app.feed.items

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.SpotlightComponent
import com.zennoren.ui.main.tab.LandingViewHolder

data class RecommendForYouSpotlightItem(
    val spotlightComponent: SpotlightComponent,
    @ColorInt override val backgroundColor: Int
) : FeedItem(backgroundColor) {

    @LayoutRes
    override val layoutId = R.layout.item_recommend_for_you_spotlight

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.onBind(this)
    }

    /**
     * Two items match only when their spotlight components share an id, so rows for different
     * components never count as the same kind, even with equal colours.
     */
    override fun isSameKind(other: FeedItem): Boolean {
        return other is RecommendForYouSpotlightItem &&
                spotlightComponent.id == other.spotlightComponent.id
    }
}
