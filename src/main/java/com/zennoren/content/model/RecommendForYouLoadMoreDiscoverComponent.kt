/*
 * Builds the same two-block recommendation layout as the discover section, but both grids use
 * RecommendationGridListWithBigImageLoadMore. toLandingItems emits an optional label and then,
 * when articles exist, grid, carousel, spotlight, ad and big picture twice, choosing articles by
 * fixed index. Here each spotlight and ad component that is read, first or second, is expanded
 * through its own toLandingItems, so their items are spliced in as they come.
 */
package com.zennoren.content.model

import com.zennoren.R
import app.feed.items.DiscoverLabel
import app.feed.items.FeedItem
import app.feed.items.LoadingItem
import app.feed.items.RecommendationBigPictureFullWidth
import app.feed.items.RecommendationCarouselList
import app.feed.items.RecommendationGridListWithBigImageLoadMore

/**
 * Only the first two spotlight and ad components are used.
 */
class RecommendForYouLoadMoreDiscoverComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    private val articles: List<RelatedArticle>,
    private val spotlightComponents: List<SpotlightComponent>,
    private val adsComponent: List<AdsComponent>,
    private val isNavigable: Boolean,
    override val themeColor: String?,
    override val personalisationId: String
) : Component {
    /**
     * An empty article list gives at most the label plus a LoadingItem, with no spotlight or ad
     * items.
     */
    override fun toLandingItems(position: Int, count: Int): List<FeedItem> {
        val items = mutableListOf<FeedItem>()
        if (labelDisplay) items.add(DiscoverLabel(label, position, null, isNavigable))
        if (articles.isEmpty())
            items.add(LoadingItem(position))
        else {
            // Articles 0-14 fill the first block, articles 15-29 the second one.
            items.add(RecommendationGridListWithBigImageLoadMore(
                subListOrEmpty(articles, 1, 5), articles.getOrNull(0), position
            ))
            items.add(RecommendationCarouselList(
                subListOrEmpty(articles, 5, 13), position
            ))
            spotlightComponents.firstOrNull()?.toLandingItems(position, 0)?.let { items.addAll(it) }
            adsComponent.firstOrNull()?.toLandingItems(position, 0)?.let { items.addAll(it) }
            // With 13 articles both getOrNull calls return null, so an empty big picture item is
            // still appended.
            items.add(
                RecommendationBigPictureFullWidth(
                    listOf(
                        articles.getOrNull(13)?.let { RecommendedItemDiscover(it, R.color.deep_red) },
                        articles.getOrNull(14)?.let { RecommendedItemDiscover(it, R.color.dark_slate_blue) }
                    ).mapNotNull { it }, position
                )
            )
            // Article 15 leads the second grid, falling back to article 0 when fewer than 16
            // articles exist.
            items.add(
                RecommendationGridListWithBigImageLoadMore(
                    subListOrEmpty(articles, 16, 20), articles.getOrNull(15) ?: articles.getOrNull(0), position
                )
            )
            items.add(
                RecommendationCarouselList(
                    subListOrEmpty(articles, 20, 28), position
                )
            )
            // The second block expands these components the same way as the first.
            spotlightComponents.getOrNull(1)?.toLandingItems(position, 0)?.let { items.addAll(it) }
            adsComponent.getOrNull(1)?.toLandingItems(position, 0)?.let { items.addAll(it) }
            items.add(
                RecommendationBigPictureFullWidth(
                    listOf(
                        articles.getOrNull(28)?.let { RecommendedItemDiscover(it, R.color.deep_red) },
                        articles.getOrNull(29)?.let { RecommendedItemDiscover(it, R.color.dark_slate_blue) }
                    ).mapNotNull { it }, position
                )
            )
        }
        return items
    }
}
