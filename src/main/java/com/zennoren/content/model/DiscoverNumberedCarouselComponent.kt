/*
 * Builds the landing rows for a numbered carousel of related articles, showing a loading row in
 * place of the carousel while the article list is empty.
 */
package com.zennoren.content.model

import app.feed.items.DiscoverLabel
import app.feed.items.DiscoverNumberedCarouselItem
import app.feed.items.FeedItem
import app.feed.items.LoadingItem

class DiscoverNumberedCarouselComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val articles: List<RelatedArticle>,
    private val isNavigable: Boolean,
    override val themeColor: String?,
    override val personalisationId: String,
) : Component {
    /**
     * The result always holds at least one row: the label, when shown, comes first even while
     * loading, followed by either a LoadingItem or the carousel. The color argument is passed on
     * as the carousel's scrollingPosition, together with the component id as componentId.
     */
    override fun toLandingItems(position: Int, color: Int): List<FeedItem> {
        return mutableListOf<FeedItem>().apply {
            if (labelDisplay) {
                add(
                    DiscoverLabel(
                        title = label,
                        backgroundColor = position,
                        textColor = null,
                        isNavigable = isNavigable,
                    )
                )
            }
            if (articles.isEmpty()) {
                add(
                    LoadingItem(
                        backgroundColor = position,
                    )
                )
            } else {
                add(
                    DiscoverNumberedCarouselItem(
                        componentId = id,
                        articles = articles,
                        scrollingPosition = color,
                        backgroundColor = position,
                    )
                )
            }
        }
    }
}
