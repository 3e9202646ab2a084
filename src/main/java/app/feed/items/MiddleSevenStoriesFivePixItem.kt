/*
 * Feed item holding stories for the item_middle_7_stories_5pix layout, bound through the view
 * holder's matching method.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Middle seven stories item.
 *
 * Layout: item_middle_7_stories_5pix.xml
 */
public data class MiddleSevenStoriesFivePixItem(
    val stories: List<Story>,
    override val backgroundColor: Int,
) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.item_middle_7_stories_5pix

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindMiddleSevenStoriesFivePix(this)

    /**
     * Items match when their first stories have equal ids, and later stories are ignored; two
     * empty lists also match, because both sides yield null.
     */
    override infix fun isSameKind(other: FeedItem): Boolean {
        return other is MiddleSevenStoriesFivePixItem &&
            this.stories.firstOrNull()?.id == other.stories.firstOrNull()?.id
    }

    override fun toString(): String =
        "MiddleSevenStoriesFivePix(stories=$stories, backgroundColor=$backgroundColor)"
}
