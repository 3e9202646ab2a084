/*
 * Turns a story list into landing feed rows: a divider, an optional label, one item with up to
 * seven stories, a spacer, and a CTA when ctaInfo has one. The other constructor arguments go
 * straight to StoryListComponent.
 */
package com.zennoren.content.model

import com.zennoren.R
import app.feed.items.ComponentCta
import app.feed.items.ComponentDivider
import app.feed.items.ComponentLabel
import app.feed.items.FeedItem
import app.feed.items.MiddleSevenStoriesFivePixItem
import app.feed.items.SpaceItem

class MiddleSevenStoriesFivePixComponent(
    id: String,
    originalId: String,
    label: String?,
    labelDisplay: Boolean,
    stories: List<Story>,
    position: Int,
    val ctaInfo: CtaInfo,
    url: String?,
    personalisationId: String
) : StoryListComponent(
    id,
    originalId,
    label,
    labelDisplay,
    stories,
    position,
    url,
    personalisationId
) {
    /**
     * totalStories is not read here; index is passed to each row that takes one.
     */
    override fun toLandingItems(index: Int, totalStories: Int): List<FeedItem> {
        val items = mutableListOf<FeedItem>()

        // An empty story list yields an empty row list, so nothing is shown, not even the CTA.
        if (stories.isNotEmpty()) {
            items.add(ComponentDivider(R.color.component_divider_color))

            if (labelDisplay && !label.isNullOrBlank()) {
                items.add(ComponentLabel(label, index, null, false))
            }

            // With ten stories only the first seven go into the item; with three, all three do.
            val storyDetails = stories.take(7)
            if (!storyDetails.isNullOrEmpty()) {
                items.add(MiddleSevenStoriesFivePixItem(storyDetails, index))
            }

            items.add(
                SpaceItem(
                    spaceHeight = R.dimen.content_listing_2col_item_cta_spacing,
                    backgroundColor = R.color.default_background_color
                )
            )

            ctaInfo.cta?.let { cta ->
                items.add(
                    ComponentCta(
                        this, cta, viewMoreTitleFallback(ctaInfo.viewMoreTitle, label), index
                    )
                )
            }
        }

        return items
    }
}
