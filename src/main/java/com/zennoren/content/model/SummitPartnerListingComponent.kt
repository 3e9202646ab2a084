/*
 * Renders a summit partner listing as a single landing feed row carrying the summit section and
 * navigability flag; theme color and label are not passed on.
 */
package com.zennoren.content.model

import androidx.annotation.ColorRes
import com.zennoren.R
import app.feed.items.FeedItem
import app.feed.items.LandingSummitPartnerListingItem

class SummitPartnerListingComponent(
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
        // The row is added even when summitSection is null, so one item is always returned.
        add(
            LandingSummitPartnerListingItem(
                position,
                summitSection,
                isNavigable
            )
        )
    }

}
