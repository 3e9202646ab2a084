/*
 * Turns one recommendation section into the ordered feed items a landing screen shows.
 * toLandingItems emits an optional header and then, when articles exist, two runs of grid,
 * carousel, spotlight, ad and a two-article big picture, picking articles by fixed index. The
 * first spotlight and ad components expand through their own toLandingItems, while the second ones
 * are wrapped directly in RecommendForYouSpotlightItem and AdItem. Every produced item carries the
 * same position.
 */
package com.zennoren.content.model

import com.zennoren.R
import app.feed.items.AdItem
import app.feed.items.DiscoverLabel
import app.feed.items.FeedItem
import app.feed.items.LoadingItem
import app.feed.items.RecommendForYouSpotlightItem
import app.feed.items.RecommendationBigPictureFullWidth as RecommendationBigPictureItem
import app.feed.items.RecommendationCarouselList
import app.feed.items.RecommendationGridListWithBigImage

/**
 * Only indexes 0 and 1 of spotlightComponents and adsComponent are ever read; further entries are
 * ignored.
 */
class RecommendForYouDiscoverComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val articles: List<RelatedArticle>,
    private val spotlightComponents: List<SpotlightComponent>,
    private val adsComponent: List<AdsComponent>,
    private val isNavigable: Boolean,
    override val themeColor: String?,
    override val personalisationId: String
) : Component {
    /**
     * The label comes first only when labelDisplay is set, and an empty article list yields just a
     * LoadingItem, so spotlights and ads are then left out too.
     */
    override fun toLandingItems(position: Int, count: Int): List<FeedItem> {
        val items = mutableListOf<FeedItem>()
        if (labelDisplay) items.add(DiscoverLabel(label, position, null, isNavigable))
        if (articles.isEmpty())
            items.add(LoadingItem(position))
        else {
            // Articles 0-14 fill the first block, articles 15-29 the second one.
            items.add(RecommendationGridListWithBigImage(
                articles.subListOrEmpty(1, 5), articles.getOrNull(0), position
            ))
            items.add(RecommendationCarouselList(
                articles.subListOrEmpty(5, 13), position
            ))
            spotlightComponents.firstOrNull()?.toLandingItems(position, 0)?.let { items.addAll(it) }
            adsComponent.firstOrNull()?.toLandingItems(position, 0)?.let { items.addAll(it) }
            // With 14 articles, getOrNull(14) is null and mapNotNull drops it, so this item holds
            // only article 13 on deep red; with 13 or fewer it is still added with an empty list.
            items.add(
                RecommendationBigPictureItem(
                    listOf(
                        articles.getOrNull(13)?.let { RecommendedItemDiscover(it, R.color.deep_red) },
                        articles.getOrNull(14)?.let { RecommendedItemDiscover(it, R.color.dark_slate_blue) }
                    ).mapNotNull { it }, position
                )
            )
            // If article 15 is missing, the big image falls back to article 0, so a short list
            // repeats the first block's lead article.
            items.add(
                RecommendationGridListWithBigImage(
                    articles.subListOrEmpty(16, 20), articles.getOrNull(15) ?: articles.getOrNull(0), position
                )
            )
            items.add(
                RecommendationCarouselList(
                    articles.subListOrEmpty(20, 28), position
                )
            )
            // Unlike the first block, these are wrapped directly rather than expanded, and the ad
            // item reuses this section's label and labelDisplay.
            spotlightComponents.getOrNull(1)?.let { items.add(RecommendForYouSpotlightItem(it, position)) }
            adsComponent.getOrNull(1)?.let { items.add(AdItem(label, it.ads, labelDisplay, position)) }
            items.add(
                RecommendationBigPictureItem(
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
