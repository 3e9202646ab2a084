/*
 * Feed item that groups a lead story with description, grid, thumbnail and tablet-side story lists
 * for the primary CNAR hero layout.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Top stories primary CNAR hero layout item.
 *
 * Layout: item_top_stories_primary_cnar_hero.xml
 */
public data class TopStoriesPrimaryCnarHeroItem(
    val leadStory: Story,
    val descriptionStories: List<Story>,
    val gridStories: List<Story>,
    val thumbnailStories: List<Story>,
    val tabletSideStories: List<Story>,
    override val backgroundColor: Int,
) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.item_top_stories_primary_cnar_hero

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindTopStoriesPrimaryCnarHero(this)

    /**
     * Items match when their lead story ids are equal; the four other lists take part only in
     * data-class equality.
     */
    override infix fun isSameKind(other: FeedItem): Boolean {
        return other is TopStoriesPrimaryCnarHeroItem
            && this.leadStory.id == other.leadStory.id
    }
}
