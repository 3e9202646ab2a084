/*
 * A component whose landing output is always one InteractiveItem that wraps the whole component.
 * Any rendering of html or use of ctaInfo happens in that item.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.InteractiveItem

class InteractiveComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val html: String?,
    val ctaInfo: CtaInfo,
    override val themeColor: String?,
    override val personalisationId: String
) : Component {

    /**
     * The result is always a single item, whatever html holds, and textColor is not used.
     */
    override fun toLandingItems(backgroundColor: Int, textColor: Int): List<FeedItem> {
        return listOf(InteractiveItem(this, backgroundColor))
    }
}
