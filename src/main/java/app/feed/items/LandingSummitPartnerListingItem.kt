/*
 * Summit partner listing row built on SummitSectionItem, which receives its section, its
 * navigability and a null label; this class supplies only the layout and the kind check, and
 * binding comes from the parent.
 */
package app.feed.items

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.Story

data class LandingSummitPartnerListingItem(
    @ColorInt override val backgroundColor: Int,
    override val summitSection: Story.SummitSection?,
    override val isNavigable: Boolean
) : SummitSectionItem(backgroundColor, summitSection, isNavigable, null) {

    @LayoutRes
    override val layoutId = R.layout.item_summit_partner_listing_parent

    /**
     * Same kind only when both partnersSection values are equal; with two null summitSections the
     * comparison is null == null, so they match.
     */
    override fun isSameKind(other: FeedItem): Boolean {
        return other is LandingSummitPartnerListingItem &&
                summitSection?.partnersSection == other.summitSection?.partnersSection
    }
}
