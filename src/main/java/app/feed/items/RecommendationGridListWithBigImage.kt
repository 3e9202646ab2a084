/*
 * Feed row of related articles plus one optional separate related article. It passes true as
 * FeedItem's second constructor argument and binds through the view holder's grid-with-big-image
 * method.
 */
package app.feed.items

import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.LandingViewHolder

data class RecommendationGridListWithBigImage(
    val articles: List<RelatedArticle>,
    val relatedArticle: RelatedArticle?,
    override val backgroundColor: Int
) : FeedItem(backgroundColor, true) {
    override val layoutId: Int
        get() = layoutRes

    @LayoutRes
    val layoutRes = R.layout.item_discover_recommendation_grid_list_with_big_image

    override fun isSameKind(item: FeedItem): Boolean {
        return item is RecommendationGridListWithBigImage
    }

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindRecommendationGridListWithBigImage(this)
    }

}
