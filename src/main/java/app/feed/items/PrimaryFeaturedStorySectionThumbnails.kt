/*
 * Represents a featured section that shows a list of stories as thumbnails on one background
 * colour, drawn through bindPrimaryFeaturedStorySectionThumbnails. isSameKind keys on the first
 * story's id, while equals and hashCode compare the full list and the colour. Because isSameKind
 * reads stories[0], both lists must be non-empty when it runs, or it throws
 * IndexOutOfBoundsException.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

class PrimaryFeaturedStorySectionThumbnails(
    val stories: List<Story>,
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {

    override val layoutId = R.layout.item_featured_top_story_section_thumbnails

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindPrimaryFeaturedStorySectionThumbnails(this)
    }

    // Same kind when both sections lead with the same story
    override fun isSameKind(item: FeedItem): Boolean =
        item is PrimaryFeaturedStorySectionThumbnails && stories[0].id == item.stories[0].id

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimaryFeaturedStorySectionThumbnails) return false

        if (stories != other.stories) return false
        if (backgroundColor != other.backgroundColor) return false

        return true
    }

    /**
     * The list's hash depends on every story and on their order, matching the ordered list
     * comparison in equals.
     */
    override fun hashCode(): Int {
        var result = stories.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrimaryFeaturedStorySectionThumbnails(stories=$stories, backgroundColor=$backgroundColor)"
    }


}
