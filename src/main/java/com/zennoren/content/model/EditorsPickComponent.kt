/*
 * Builds the rows for an editors' pick section in a landing feed. The output is an optional
 * discover label followed by one item that holds every story.
 */
package com.zennoren.content.model

import app.feed.items.EditorsPickItem
import app.feed.items.DiscoverLabel
import app.feed.items.FeedItem

class EditorsPickComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    backgroundColor: Int,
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

    override fun toLandingItems(
        clusterPosition: Int,
        componentPosition: Int
    ): List<FeedItem> {
        // The label comes first so that it renders above the picks.
        val listOfFeedItems = mutableListOf<FeedItem>()

        if (labelDisplay) {
            listOfFeedItems.add(
                DiscoverLabel(
                    title = label,
                    backgroundColor = clusterPosition,
                    textColor = null,
                    isNavigable = isNavigable
                )
            )
        }
        // This row is added even when stories is empty. componentPosition is used as its scrolling
        // position.
        listOfFeedItems.add(
            EditorsPickItem(
                componentId = id,
                stories = stories,
                scrollingPosition = componentPosition,
                backgroundColor = clusterPosition
            )
        )
        return listOfFeedItems
    }

}
