/*
 * Expands an infinite-scroll listing section into landing rows: a divider, an optional label, one
 * row per story and a closing view-more row keyed by the original id. With no stories it produces
 * nothing.
 */
package com.zennoren.content.model

import com.zennoren.R
import app.feed.items.FeedItem
import app.feed.items.ComponentDivider
import app.feed.items.ComponentLabel
import app.feed.items.CnarInfiniteScrollListingItem
import app.feed.items.CnarInfiniteScrollListingViewMoreItem

class CnarInfiniteScrollListingComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
    private val isNavigable: Boolean,
    themeColor: String?,
    personalisationId: String
) : StoryListComponent(id, originalId, label, labelDisplay, stories, backgroundColor, themeColor, personalisationId) {

    override fun toLandingItems(index: Int, position: Int): List<FeedItem> {
        val results = mutableListOf<FeedItem>()
        if (stories.isNotEmpty()) {
            results.add(ComponentDivider(R.color.component_divider_color))
            if (labelDisplay && !label.isNullOrBlank()) {
                results.add(
                    ComponentLabel(
                        label, index, navigable = isNavigable,
                        showReorderButton = showReorderButton
                    )
                )
            }
            // Each story row gets its zero-based position, and only the first is flagged true. For
            // example, three stories give the flags true, false and false at positions 0, 1 and 2.
            stories.forEachIndexed { storyIndex, story ->
                results.add(CnarInfiniteScrollListingItem(story, index, null, storyIndex == 0, storyIndex))
            }
            results.add(
                CnarInfiniteScrollListingViewMoreItem(originalId, R.color.default_background_color)
            )
        }
        return results
    }
}
