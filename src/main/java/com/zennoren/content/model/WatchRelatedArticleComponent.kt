/*
 * Turns a list of related articles into exactly one landing-feed item, which is either a loading
 * placeholder or the article list itself, placed at the given position.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.LoadingItem
import app.feed.items.WatchRelatedArticleList

class WatchRelatedArticleComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val articles: List<RelatedArticle>,
    override val themeColor: String?,
    override val personalisationId: String
) : Component {

    override fun toLandingItems(position: Int, count: Int): List<FeedItem> =
        if (articles.isEmpty()) {
            // An empty article list yields a LoadingItem at the same position, so the component
            // still fills one slot in the feed.
            listOf(LoadingItem(position))
        } else {
            listOf(WatchRelatedArticleList(label, articles, position))
        }
}
