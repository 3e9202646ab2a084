/*
 * Feed item wrapping stories for the listen featured layout, bound through the view holder's
 * listen-featured method.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Listen featured story item.
 *
 * Layout: item_listen_featured_story.xml
 */
public data class ListenFeaturedStoryItem(
    val stories: List<Story>,
    override val backgroundColor: Int,
) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.item_listen_featured_story

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindListenFeaturedStory(this)

    /**
     * Matches every other listen featured item whatever its stories, so changed story lists show
     * up only through data-class equality in isEqualTo.
     */
    override infix fun isSameKind(other: FeedItem): Boolean {
        return other is ListenFeaturedStoryItem
    }

    override fun toString(): String =
        "ListenFeaturedStory(stories=$stories, backgroundColor=$backgroundColor)"
}
