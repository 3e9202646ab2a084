/*
 * Turns a list of related articles into watch-feed rows: an optional label row, then either a
 * loading placeholder or one carousel item that holds every article. The base WatchComponent
 * receives the shared fields, and secondaryId is passed to it as themeColor.
 */
package com.zennoren.content.model

import app.feed.items.DirectionCarouselCiaWidgetItem
import app.feed.items.FeedItem
import app.feed.items.HomeLabel
import app.feed.items.LoadingItem
import com.zennoren.settings.model.TextSize

class LandingVideoCiaWidgetComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val articles: List<RelatedArticle>,
    private val isNavigable: Boolean,
    secondaryId: String?,
    personalisationId: String,
) : WatchComponent(
    id = id,
    originalId = originalId,
    label = label,
    labelDisplay = labelDisplay,
    backgroundColor = backgroundColor,
    themeColor = secondaryId,
    personalisationId = personalisationId
) {
    override fun toWatchItems(backgroundColor: Int, textColor: Int, size: TextSize?): List<FeedItem> {
        val items = mutableListOf<FeedItem>()

        // The label is added first, so it sits above whichever row follows.
        if (labelDisplay) {
            items += HomeLabel(label, backgroundColor, textColor, isNavigable)
        }

        // With no articles a loading placeholder is returned instead, so the result is never
        // empty; it holds at least the placeholder and possibly the label too.
        if (articles.isEmpty()) {
            items += LoadingItem(backgroundColor)
            return items
        }

        // The first article is featured; the remaining ones fill the carousel
        val mainArticle = articles.first()
        // With a single article, drop(1) gives an empty list, so the carousel gets the featured
        // article and no other entries.
        val restArticles = articles.drop(1)

        items += DirectionCarouselCiaWidgetItem(
            articles = restArticles,
            backgroundColor = backgroundColor,
            showDivider = true,
            article = mainArticle,
        )

        return items
    }
}
