/*
 * Wraps a spotlight component, with its call-to-action, image URLs and optional landing page type,
 * as exactly one landing feed item that takes the component itself.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.LuxurySpotlightItem

class LuxurySpotlightComponent(
    override val id: String,
    override val originalId: String,
    override val backgroundColor: Int,
    val ctaInfo: CtaInfo,
    val imageUrl: String?,
    val imageUrlTablet: String?,
    val landingPageType: Int?,
    override val themeColor: String?,
    override val personalisationId: String
) : Component {

    /**
     * The constructor does not take a label, so it starts out null with display off, and because
     * both are var they can be changed afterwards.
     */
    override var label: String? = null
    override var labelDisplay: Boolean = false

    override fun toLandingItems(categoryId: Int, rail: Int): List<FeedItem> {
        return listOf(LuxurySpotlightItem(this, categoryId))
    }

}
