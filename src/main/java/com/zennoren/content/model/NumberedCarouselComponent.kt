/*
 * Turns a numbered carousel of related articles into feed items for two layouts, landing and
 * watch. Both paths build the same shape of list. First comes an optional header label. Then there
 * is either a loading placeholder when no articles are present, or the carousel followed by a more
 * button when the CTA info yields one.
 */
package com.zennoren.content.model

import com.zennoren.settings.model.TextSize
import app.feed.items.FeedItem
import app.feed.items.HomeLabel
import app.feed.items.LoadingItem
import app.feed.items.MoreButton as MoreButtonItem
import app.feed.items.NumberedCarouselItem
import app.feed.items.WatchNumberedCarouselItem

class NumberedCarouselComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val articles: List<RelatedArticle>,
    val ctaInfo: CtaInfo,
    val isNavigable: Boolean,
    override val themeColor: String?,
    override val personalisationId: String
) : Component {
    /**
     * The output order is label, then carousel or loader, then more button; startIndex is not used
     * here.
     */
    override fun toLandingItems(position: Int, startIndex: Int): List<FeedItem> {
        val items = mutableListOf<FeedItem>()
        if (labelDisplay) {
            // The list is still empty here, so inserting at index 0 has the same effect as a plain
            // add.
            items.add(
                0,
                HomeLabel(label, position, isNavigable = isNavigable, showReorderButton = showReorderButton)
            )
        }
        // An empty article list yields only a LoadingItem, never a more button.
        if (articles.isEmpty()) {
            items.add(LoadingItem(position))
        } else {
            items.add(NumberedCarouselItem(articles, position))
            // A null from getCta skips the button; viewMoreTitleFallback is handed the label to
            // use as the fallback title.
            ctaInfo.getCta()?.let {
                items.add(
                    MoreButtonItem(
                        this,
                        it,
                        ctaInfo.viewMoreTitle.viewMoreTitleFallback(label),
                        position
                    )
                )
            }
        }
        return items
    }

    /**
     * This mirrors toLandingItems, but it passes startIndex to the label and uses the watch
     * carousel item; size is ignored.
     */
    override fun toWatchItems(position: Int, startIndex: Int, size: TextSize?): List<FeedItem> {
        val items = mutableListOf<FeedItem>()
        if (labelDisplay) {
            items.add(
                HomeLabel(label, position, startIndex, isNavigable = isNavigable, showReorderButton = showReorderButton)
            )
        }
        if (articles.isEmpty()) {
            items.add(LoadingItem(position))
        } else {
            items.add(WatchNumberedCarouselItem(articles, position))
            ctaInfo.getCta()?.let {
                items.add(
                    MoreButtonItem(
                        this,
                        it,
                        ctaInfo.viewMoreTitle.viewMoreTitleFallback(label),
                        position
                    )
                )
            }
        }
        return items
    }
}
