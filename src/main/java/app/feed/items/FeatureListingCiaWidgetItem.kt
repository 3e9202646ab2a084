/*
 * Carousel row model for a list of related articles, inflated from
 * item_feature_listing_cia_widget_carousel and bound through the LandingViewHolder.onBind overload
 * chosen by this static type.
 */
package app.feed.items

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.LandingViewHolder

data class FeatureListingCiaWidgetItem(
    val articles: List<RelatedArticle>,
    @ColorInt override val backgroundColor: Int
) : FeedItem(backgroundColor) {

    @LayoutRes
    override val layoutId = R.layout.item_feature_listing_cia_widget_carousel

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.onBind(this)
    }

    /**
     * Matches any other instance regardless of its articles, so two such rows with different lists
     * still count as one kind.
     */
    override fun isSameKind(other: FeedItem): Boolean {
        return other is FeatureListingCiaWidgetItem
    }
}
