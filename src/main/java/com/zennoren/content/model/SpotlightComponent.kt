/*
 * Spotlight component for a feed, carrying phone and tablet images, a landing-page type and
 * call-to-action info. It expands into exactly one SpotlightItem at the given index.
 */
package com.zennoren.content.model

import androidx.compose.runtime.Stable
import app.feed.items.FeedItem
import app.feed.items.SpotlightItem

@Stable
class SpotlightComponent(
        override val id: String,
        override val originalId: String,
        override val backgroundColor: Int,
        val imageUrl: String?,
        val imageUrlTablet: String?,
        val landingPageType: Int?,
        val ctaInfo: CtaInfo,
        override val themeColor: String?,
        override val personalisationId: String
) : Component {
    /**
     * Nothing here sets these, so the label stays null and hidden.
     */
    override var label: String? = null
        private set
    override var labelDisplay: Boolean = false
        private set

    /**
     * count is unused.
     */
    override fun toLandingItems(index: Int, count: Int): List<FeedItem> {
        return listOf(SpotlightItem(this, index))
    }
}
