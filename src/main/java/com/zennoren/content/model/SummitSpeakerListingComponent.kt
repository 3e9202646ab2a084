/*
 * Renders a summit speakers listing as one landing feed row built from the section, navigability
 * flag and theme color; the label is not passed on.
 */
package com.zennoren.content.model

import androidx.annotation.ColorRes
import com.zennoren.R
import app.feed.items.FeedItem
import app.feed.items.LandingSummitSpeakersListingItem

class SummitSpeakerListingComponent(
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
        // Unlike the schedule component, a null summitSection is passed through as is, so one row
        // is always emitted.
        add(
            LandingSummitSpeakersListingItem(
                position,
                summitSection,
                isNavigable,
                themeColor
            )
        )
    }

}
