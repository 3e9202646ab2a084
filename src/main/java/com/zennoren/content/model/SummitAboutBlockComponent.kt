/*
 * Renders a summit about-block as at most one landing feed row, built from the summit section,
 * navigability flag and theme color; label, labelDisplay and backgroundColor take no part in the
 * row.
 */
package com.zennoren.content.model

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import com.zennoren.R
import app.feed.items.FeedItem
import app.feed.items.LandingSummitAboutBlockItem

@Keep
class SummitAboutBlockComponent(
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
        // A null summit section yields an empty list rather than a row.
        summitSection?.let {
            add(
                LandingSummitAboutBlockItem(
                    position, it, isNavigable,
                    themeColor
                )
            )
        }
    }
}
