/*
 * Feed row holding a list of related articles that passes true as FeedItem's second constructor
 * argument. It binds through the view holder's recommendation-carousel method.
 */
package app.feed.items

import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.LandingViewHolder

data class RecommendationCarouselList(
        val articles: List<RelatedArticle>,
        override val backgroundColor: Int) : FeedItem(backgroundColor, true) {
    override val layoutId: Int
        get() = layoutRes

    @LayoutRes
    val layoutRes = R.layout.item_discover_recommendation_carousel_list

    override fun isSameKind(item: FeedItem): Boolean {
        // Matches on class alone, whatever articles it holds.
        return item is RecommendationCarouselList
    }

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindRecommendationCarouselList(this)
    }

}
