/*
 * Base for listen-page components. It holds the shared component fields and contributes no landing
 * items, leaving subclasses to supply listen items.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem

open class ListenComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    override val themeColor: String?,
    override val personalisationId: String
) : Component {
    /**
     * Position and offset are ignored; the result is always empty.
     */
    override fun toLandingItems(position: Int, offset: Int): List<FeedItem> = listOf()
}
