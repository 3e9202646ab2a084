/*
 * Feed row of related articles with an optional label and text color and a navigable flag supplied
 * by the caller. It binds through the view holder's trending-articles method.
 */
package app.feed.items

import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.LandingViewHolder

data class TrendingArticles(
        val label: String?,
        val articles: List<RelatedArticle>,
        override val backgroundColor: Int,
        val textColor: Int? = null,
        override val isNavigable: Boolean) : FeedItem(backgroundColor, true) {
    override val layoutId: Int
        get() = layoutRes

    @LayoutRes
    val layoutRes = R.layout.item_trending_articles

    override fun isSameKind(item: FeedItem): Boolean {
        return item is TrendingArticles
    }

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindTrendingArticles(this)
    }

}
