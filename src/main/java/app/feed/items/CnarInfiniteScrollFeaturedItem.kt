/*
 * Models a featured row built from a required first story and an optional second one, plus a
 * colour and a theme, drawn through bindCnarInfiniteScrollFeaturedItem. It gives three levels of
 * comparison: isSameKind checks the first story's id, isEqualTo checks both stories, and equals
 * checks all four properties.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

class CnarInfiniteScrollFeaturedItem(
    val story1: Story,
    val story2: Story?,
    override val backgroundColor: Int,
    val componentTheme: Int?,
) : FeedItem(backgroundColor) {

    override val layoutId = R.layout.item_cnar_infinite_scroll_listing_ss_featured

    override fun dispatchBind(viewHolder: LandingViewHolder) =
        viewHolder.bindCnarInfiniteScrollFeaturedItem(this)

    /**
     * Keyed on story1.id, so a row whose lead story is replaced by one with another id is a
     * different kind, even if story2 is unchanged.
     */
    override fun isSameKind(item: FeedItem): Boolean =
        item is CnarInfiniteScrollFeaturedItem && story1.id == item.story1.id

    /**
     * Ignores backgroundColor and componentTheme, so two rows with equal stories but different
     * themes pass here yet fail equals.
     */
    override fun isEqualTo(item: FeedItem): Boolean {
        return if (item is CnarInfiniteScrollFeaturedItem) {
            story1 == item.story1 &&
                    story2 == item.story2
        } else false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CnarInfiniteScrollFeaturedItem) return false

        if (story1 != other.story1) return false
        if (story2 != other.story2) return false
        if (backgroundColor != other.backgroundColor) return false
        if (componentTheme != other.componentTheme) return false

        return true
    }

    override fun hashCode(): Int {
        var result = story1.hashCode()
        result = 31 * result + (story2?.hashCode() ?: 0)
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + (componentTheme?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CnarInfiniteScrollListingSSFeaturedItem(story1=$story1, story2=$story2, backgroundColor=$backgroundColor, componentTheme=$componentTheme)"
    }

}
