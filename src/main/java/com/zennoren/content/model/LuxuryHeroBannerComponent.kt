/*
 * Turns a story list component into landing feed items by showing only its first story as a luxury
 * hero banner item tagged with the category id.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.LuxuryHeroBannerStory

open class LuxuryHeroBannerComponent(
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

        // With no stories the result is an empty list, and stories after the first are never used.
        if (stories.isNotEmpty()) {
            with(LuxuryHeroBannerStory(stories[0], categoryId)) {
                list.add(this)
            }
        }

        return list
    }
}
