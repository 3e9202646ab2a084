/*
 * A related-article list row with a nullable label, binding itself through the view holder.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.LandingViewHolder

data class WatchRelatedArticleList(
    val label: String?,
    val articles: List<RelatedArticle>,
    override val backgroundColor: Int
) : FeedItem(backgroundColor, true) {
    override val layoutId: Int = R.layout.item_watch_related_article_list
    /**
     * Matches any other instance, even with a different label or articles.
     */
    override fun isSameKind(item: FeedItem): Boolean = item is WatchRelatedArticleList

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindWatchRelatedArticleList(this)
    }
}
