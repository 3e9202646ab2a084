/*
 * Turns a titled story list component into at most two landing feed items. The first is a header
 * item that receives the label, the lead story, all stories, background settings, theme, view mode
 * and the view-more data. The second is a more button that depends on the view-more field id. Both
 * items receive the component itself.
 */
package com.zennoren.content.model

import app.feed.items.FeedItem
import app.feed.items.LuxuryMoreButton
import app.feed.items.LuxuryTitleHeaderNormalStory

open class LuxuryTitleHeaderNormalStoryComponent(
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
    val viewMode: String?,
    val ctaInfo: CtaInfo,
    themeColor: String?,
    personalisationId: String
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor, themeColor, personalisationId) {
    /**
     * Items come back in a fixed order, with the story item before the button, and with neither
     * condition met the list is empty.
     */
    override fun toLandingItems(categoryId: Int, rail: Int): MutableList<FeedItem> {
        val items = mutableListOf<FeedItem>()

        //stories section
        if(stories.isNotEmpty()) {
            // stories[0] is passed on its own and again inside the full list, so the lead story
            // appears in both arguments. A null viewMoreUrl reaches the item as an empty string,
            // while viewMoreTitle stays nullable.
            items.add(
                LuxuryTitleHeaderNormalStory(
                    label,
                    stories[0],
                    stories,
                    componentBgImage,
                    componentBgColor,
                    categoryId,
                    true,
                    componentTheme,
                    viewMode,
                    viewMoreTitle,
                    this,
                    viewMoreUrl ?: ""
                )
            )
        }

        // more button
        if(!viewMoreUrlFieldId.isNullOrBlank()) {
            // The button is gated only by viewMoreUrlFieldId and not by the URL, so it is added
            // even when there are no stories. Null URL or title values become empty strings.
            items.add(
                LuxuryMoreButton(
                    this,
                    viewMoreUrl ?: "",
                    viewMoreTitle ?: "",
                    componentBgImage,
                    componentBgColor,
                    componentTheme,
                    categoryId
                )
            )
        }

        return items
    }
}
