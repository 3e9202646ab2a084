/*
 * Renders a summit schedule listing as at most one landing feed row, passing the section,
 * navigability flag, theme color and component label to the item.
 */
package com.zennoren.content.model

import androidx.annotation.ColorRes
import com.zennoren.R
import app.feed.items.FeedItem
import app.feed.items.LandingSummitScheduleListingItem

class SummitScheduleListingComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean = false,
    @ColorRes override val backgroundColor: Int = R.color.transparent,
    override val summitSection: Story.SummitSection?,
    override val isNavigable: Boolean,
    override val themeColor: String?,
    override val personalisationId: String
) : SummitComponent {

    override fun toLandingItems(position: Int, size: Int): List<FeedItem> = buildList {
        // With no summit section the list is empty; otherwise exactly one schedule row is built.
        summitSection?.let {
            add(
                LandingSummitScheduleListingItem(
                    position, it, isNavigable,
                    themeColor, label
                )
            )
        }
    }
}
