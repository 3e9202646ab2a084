/*
 * Feed row with an optional label and a list of related articles, plus an optional text colour and
 * a navigation flag.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Passes a constant true as FeedItem's second argument, the slot that ListenContentListing2Column
 * fills with its showDivider value.
 */
data class RelatedArticleCarousel(
    val label: String?,
    val articles: List<RelatedArticle>,
    override val backgroundColor: Int,
    val textColor: Int? = null,
    override val isNavigable: Boolean
) : FeedItem(backgroundColor, true) {
    override val layoutId = R.layout.item_related_article_list
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindRelatedArticleCarousel(this)
    }
    override fun isSameKind(other: FeedItem): Boolean = other is RelatedArticleCarousel
}
