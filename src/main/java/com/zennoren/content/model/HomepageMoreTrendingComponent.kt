/*
 * Builds the rows for a "more trending" section from related articles instead of stories. It
 * therefore implements Component directly and declares each overridden property itself. The output
 * is a divider, an optional label and a TrendingArticles item that also receives the label and the
 * navigability flag.
 */
package com.zennoren.content.model

import app.feed.items.ComponentDivider
import app.feed.items.ComponentLabel
import app.feed.items.FeedItem
import app.feed.items.TrendingArticles

class HomepageMoreTrendingComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val articles: List<RelatedArticle>,
    private val isNavigable: Boolean,
    override val themeColor: String?,
    override val personalisationId: String,
    override val showReorderButton: Boolean = false
) : Component {


    override fun toLandingItems(backgroundColor: Int, textColor: Int): List<FeedItem> {
        return buildList {
            // Unlike the story-based sections, nothing checks whether articles is empty. The
            // divider and the TrendingArticles item are always added, even when the list has no
            // articles.
            add(ComponentDivider(backgroundColor = backgroundColor))
            if (labelDisplay) {
                add(
                    ComponentLabel(
                        title = label, backgroundColor = backgroundColor,
                        navigable = isNavigable,
                        showReorderButton = showReorderButton
                    )
                )
            }
            add(
                TrendingArticles(
                    label = label, articles = articles, backgroundColor = backgroundColor,
                    isNavigable = isNavigable
                )
            )
        }
    }
}
