/*
 * Produces landing feed items for a titled thumbnail story list: one item that holds the label and
 * all stories with their background image, color and theme, and then an optional more button that
 * links to the view-more URL.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.LuxuryMoreButton
import app.feed.items.LuxuryTitleThumbnailStory as LuxuryTitleThumbnailStoryItem

open class LuxuryTitleThumbnailStoryComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    val viewMoreUrlFieldId: String?,
    private val viewMoreUrl: String?,
    private val viewMoreTitle: String?,
    val componentBgImage: String?,
    val componentBgColor: Int?,
    val componentTheme: Int,
    themeColor: String?,
    personalisationId: String
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor, themeColor, personalisationId) {
    /**
     * The result holds zero, one or two items, and the story item always comes before the button.
     */
    override fun toLandingItems(categoryId: Int, rail: Int): MutableList<FeedItem> {
        val items = mutableListOf<FeedItem>()

        //stories section
        if(stories.isNotEmpty()) {
            // This item is added only when at least one story exists. Unlike the header variant,
            // it receives no view-more data, which goes only to the button.
            items.add(LuxuryTitleThumbnailStoryItem(
                label,
                stories,
                componentBgImage,
                componentBgColor,
                componentTheme,
                categoryId,
                true
            ))
        }

        // more button
        if(!viewMoreUrlFieldId.isNullOrBlank()) {
            // The button's presence depends solely on a non-blank viewMoreUrlFieldId, so it can
            // appear without stories, and a null viewMoreUrl or viewMoreTitle arrives as an empty
            // string.
            items.add(LuxuryMoreButton(
                this,
                viewMoreUrl ?: "",
                viewMoreTitle ?: "",
                componentBgImage,
                componentBgColor,
                componentTheme,
                categoryId
            ))
        }

        return items
    }
}
