/*
 * Builds landing-feed rows for a widget of related articles. The rows are the widget itself, an
 * optional more button, and an optional header label placed in front. With no articles it yields
 * nothing. For example, two articles with a CTA and labelDisplay true give the order HomeLabel,
 * widget, MoreButton.
 */
package com.zennoren.content.model

import app.feed.items.FeatureListingCiaWidgetItem
import app.feed.items.FeedItem
import app.feed.items.HomeLabel
import app.feed.items.MoreButton as MoreButtonItem

data class FeatureListingCiaWidgetComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val ctaInfo: CtaInfo,
    val articles: List<RelatedArticle>,
    private val isNavigable: Boolean,
    override val themeColor: String?,
    override val personalisationId: String
) : Component {

    override fun toLandingItems(position: Int, columnCount: Int): List<FeedItem> {
        if (articles.isEmpty()) return emptyList()

        val items = mutableListOf<FeedItem>()

        items.add(FeatureListingCiaWidgetItem(articles, position))

        // When getCta() returns null, no more button is added and the widget row stands alone.
        ctaInfo.getCta()?.let { cta ->
            items.add(
                MoreButtonItem(
                    this,
                    cta,
                    ctaInfo.viewMoreTitle.viewMoreTitleFallback(label),
                    position
                )
            )
        }

        // The label is inserted at index 0 after the other rows exist, so it heads the list
        // whether or not a button was appended.
        if (labelDisplay) {
            items.add(
                0,
                HomeLabel(
                    title = label,
                    backgroundColor = position,
                    isNavigable = isNavigable,
                    showReorderButton = showReorderButton,
                )
            )
        }

        return items
    }
}
