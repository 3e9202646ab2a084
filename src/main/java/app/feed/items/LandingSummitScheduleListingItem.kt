/*
 * A summit schedule listing row that forwards its colour, section, navigability and theme colour
 * to SummitSectionItem and adds only an eventTitle.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story

data class LandingSummitScheduleListingItem(
    override val backgroundColor: Int,
    override val summitSection: Story.SummitSection?,
    override val isNavigable: Boolean,
    override val themeColor: String?,
    val eventTitle: String?,
) : SummitSectionItem(backgroundColor, summitSection, isNavigable, themeColor) {
    override val layoutId: Int = R.layout.item_summit_schedule_listing_parent
    /**
     * Matches only when both scheduleSection values are equal; a null summitSection gives null
     * here, so two null sections also match.
     */
    override fun isSameKind(item: FeedItem): Boolean = item is LandingSummitScheduleListingItem &&
            summitSection?.scheduleSection == item.summitSection?.scheduleSection
}
