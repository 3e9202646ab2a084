/*
 * Maps grouped latest-news stories to feed items: an optional label followed by one item holding
 * every group. Nothing is produced when there are no groups.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.LifeStyleLabel
import app.feed.items.LifeStyleLatestNews as LifeStyleLatestNewsItem

open class LifeStyleLatestNewsComponent(
    val stories: List<List<Story>>,
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val ctaInfo: CtaInfo,
    override val themeColor: String?,
    override val personalisationId: String
) : Component {
    override fun toLandingItems(position: Int, offset: Int): List<FeedItem> = mutableListOf<FeedItem>()
        .apply {
            // Only the outer list is checked here. A group that is itself empty still counts and
            // is passed on unchanged.
            if (stories.isNotEmpty()) {
                if (labelDisplay) {
                    // The label is created with setVisible set to false.
                    add(LifeStyleLabel(title = label, backgroundColor = position, setVisible = false))
                }

                add(
                    LifeStyleLatestNewsItem(
                        stories = stories,
                        backgroundColor = position
                    )
                )
            }
        }
}
