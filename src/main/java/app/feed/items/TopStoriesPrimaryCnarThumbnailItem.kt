/*
 * Feed row of top stories shown with a thumbnail layout. Identity is the id of the first story in
 * the list.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class TopStoriesPrimaryCnarThumbnailItem(
    val stories: List<Story>,
    override val backgroundColor: Int
) : FeedItem(backgroundColor = backgroundColor) {
    override val layoutId: Int = R.layout.item_top_stories_primary_cnar_thumbnail

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindTopStoriesPrimaryCnarThumbnailItem(this)
    }

    override fun isSameKind(item: FeedItem): Boolean =
        item is TopStoriesPrimaryCnarThumbnailItem && stories.firstOrNull()?.id == item.stories.firstOrNull()?.id
}
