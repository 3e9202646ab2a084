/*
 * Describes a summit about-block row as a SummitSectionItem. It passes its colour, section,
 * navigable flag and theme colour up to the parent constructor and picks the about-block layout.
 * isSameKind compares the sections' aboutSection values, while equals and hashCode compare all
 * four properties.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story

class LandingSummitAboutBlockItem(
    override val backgroundColor: Int,
    override val summitSection: Story.SummitSection?,
    override val isNavigable: Boolean,
    override val themeColor: String?
) : SummitSectionItem(backgroundColor, summitSection, isNavigable, themeColor) {

    override val layoutId = R.layout.item_summit_about_block

    override fun isSameKind(item: FeedItem): Boolean {
        // The ?. calls turn a null summitSection into null. So two items with no section, or whose
        // sections both lack an aboutSection, count as the same kind.
        return item is LandingSummitAboutBlockItem && summitSection?.aboutSection == item.summitSection?.aboutSection
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LandingSummitAboutBlockItem) return false

        if (backgroundColor != other.backgroundColor) return false
        if (summitSection != other.summitSection) return false
        if (isNavigable != other.isNavigable) return false
        if (themeColor != other.themeColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + (summitSection?.hashCode() ?: 0)
        result = 31 * result + isNavigable.hashCode()
        result = 31 * result + (themeColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LandingSummitAboutBlockItem(backgroundColor=$backgroundColor, summitSection=$summitSection, isNavigable=$isNavigable, themeColor=$themeColor)"
    }

}
