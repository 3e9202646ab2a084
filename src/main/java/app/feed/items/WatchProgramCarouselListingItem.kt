/*
 * Describes a carousel row with an optional label and a list of stories, drawn through
 * bindWatchProgramCarouselListingItem. It passes true as a second argument to FeedItem, which
 * every other direct FeedItem subclass here leaves out. isSameKind matches on class only, while
 * equals and hashCode compare the label, the stories and the colour.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

class WatchProgramCarouselListingItem(
    val label: String?,
    val stories: List<Story>,
    override val backgroundColor: Int,
) : FeedItem(backgroundColor, true) {
    override val layoutId = R.layout.item_watch_program_carousel_listing
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindWatchProgramCarouselListingItem(this)
    }

    override fun isSameKind(item: FeedItem) = item is WatchProgramCarouselListingItem
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WatchProgramCarouselListingItem) return false

        if (label != other.label) return false
        if (stories != other.stories) return false
        if (backgroundColor != other.backgroundColor) return false

        return true
    }

    override fun hashCode(): Int {
        // label may be null, and Kotlin's hashCode on a null String? gives 0, so the hash of a
        // carousel with no label starts from 0.
        var result = label.hashCode()
        result = 31 * result + stories.hashCode()
        result = 31 * result + backgroundColor
        return result
    }

    override fun toString(): String {
        return "WatchProgramCarouselListingItem(label=$label, stories=$stories, backgroundColor=$backgroundColor)"
    }


}
