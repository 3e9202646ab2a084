/*
 * Summit speakers listing row built on SummitSectionItem. It supplies only a layout and a match
 * rule and relies on the inherited dispatchBind for binding.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story

data class LandingSummitSpeakersListingItem(
    override val backgroundColor: Int,
    override val summitSection: Story.SummitSection?,
    override val isNavigable: Boolean,
    override val themeColor: String?,
) : SummitSectionItem(backgroundColor, summitSection, isNavigable, themeColor) {

    override val layoutId: Int = R.layout.item_summit_speaker_listing_parent

    /**
     * Matches when the speakers sections are equal; if both rows lack a summit section, both sides
     * are null and they still match.
     */
    override fun isSameKind(item: FeedItem): Boolean {
        return item is LandingSummitSpeakersListingItem &&
                this.summitSection?.speakersSection == item.summitSection?.speakersSection
    }
}
