/*
 * Maps a story list to at most one featured feed item. The first story leads and the rest follow
 * it, and the item also carries the label and the isNavigable flag.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.PrimaryFeaturedStory

class PrimaryTopStories(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    val ctaInfo: CtaInfo,
    private val isNavigable: Boolean,
    themeColor: String?,
    personalisationId: String
) : StoryListComponent(
    id,
    originalId,
    label,
    labelDisplay,
    stories,
    backgroundColor,
    themeColor,
    personalisationId
) {

    /**
     * position is ignored here, and the supplied backgroundColor is used rather than the
     * constructor's.
     */
    override fun toLandingItems(backgroundColor: Int, position: Int): List<FeedItem> {
        val feedItems = mutableListOf<FeedItem>()
        // Guards stories[0]: an empty list yields no items, and with one story subList(1, 1) gives
        // an empty follower list.
        if (stories.isNotEmpty()) {
            feedItems.addAll(
                listOf(
                    PrimaryFeaturedStory(
                        label,
                        stories[0],
                        stories.subList(1, stories.size),
                        backgroundColor,
                        true,
                        isNavigable
                    )
                )
            )
        }
        return feedItems
    }

}
