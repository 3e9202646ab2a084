/*
 * Turns a list of related articles into feed items for the landing, listen and watch feeds. Each
 * path returns exactly one item. While articles is empty that item is a LoadingItem sized by
 * widthSize. Otherwise it is a single related-article carousel carrying the label, the articles
 * and the isNavigable flag. The listen path has no logic of its own and goes through the landing
 * path.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.LoadingItem
import app.feed.items.RelatedArticleCarousel
import com.zennoren.settings.model.TextSize

class RelatedArticleComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val articles: List<RelatedArticle>,
    private val isNavigable: Boolean,
    override val themeColor: String?,
    override val personalisationId: String,
    override val showReorderButton: Boolean = false,
) : Component {
    override fun toLandingItems(
        widthSize: Int,
        heightSize: Int
    ): List<FeedItem> =
        if (articles.isEmpty()) {
            // An empty articles list yields a placeholder instead of a carousel, so this component
            // never returns an empty list.
            listOf(LoadingItem(widthSize))
        } else {
            listOf(
                RelatedArticleCarousel(
                    label = label,
                    articles = articles,
                    backgroundColor = widthSize,
                    isNavigable = isNavigable,
                ),
            )
        }

    /**
     * Delegates to toLandingItems, so listen output follows the same empty or non-empty rule as
     * the landing feed.
     */
    override fun toListenItems(heightSize: Int): List<FeedItem> =
        toLandingItems(heightSize, 0)

    override fun toWatchItems(
        widthSize: Int,
        heightSize: Int,
        textSize: TextSize?
    ): List<FeedItem> {
        return if (articles.isEmpty()) {
            listOf(LoadingItem(widthSize))
        } else {
            listOf(
                RelatedArticleCarousel(
                    label,
                    articles,
                    widthSize,
                    heightSize,
                    isNavigable,
                ),
            )
        }
    }
}
