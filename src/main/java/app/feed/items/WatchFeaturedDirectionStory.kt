/*
 * Feed row for a list of featured direction stories. It binds through the view holder's matching
 * method.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

data class WatchFeaturedDirectionStory(
    val stories: List<Story>,
    override val backgroundColor: Int
) : FeedItem(backgroundColor, true) {
    override val layoutId: Int = R.layout.item_watch_featured_direction_story

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindWatchFeaturedDirectionStory(this)
    }

    /**
     * Any two rows of this type count as the same kind, whatever their stories.
     */
    override fun isSameKind(item: FeedItem): Boolean =
        item is WatchFeaturedDirectionStory
}
