/*
 * Maps a story list component to landing feed items by wrapping only its first story in a section
 * hero banner item with the category id. The rail argument is not used.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.LuxurySectionHeroBannerStory as LuxurySectionHeroBannerItem

open class LuxurySectionHeroBannerComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    themeColor: String?,
    personalisationId: String
): StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor, themeColor, personalisationId) {
    override fun toLandingItems(categoryId: Int, rail: Int): List<FeedItem> {
        val list = mutableListOf<FeedItem>()

        // An empty story list returns an empty list, and every story after the first is dropped.
        if (stories.isNotEmpty()) {
            with(LuxurySectionHeroBannerItem(stories[0], categoryId)) {
                list.add(this)
            }
        }

        return list
    }
}
