/*
 * Base Component for watch content that adds nothing to landing feeds: toLandingItems ignores
 * position and count and always returns an empty list.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem

open class WatchComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    override val themeColor: String?,
    override val personalisationId: String
) : Component {

    override fun toLandingItems(position: Int, count: Int): List<FeedItem> =
        emptyList()
}
