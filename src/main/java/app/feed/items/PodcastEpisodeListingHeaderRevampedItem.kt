/*
 * Feed item for an episode-list header built from a playlist component and a season name, bound
 * through the generic event call. Two headers are the same kind only when their component ids
 * match, so a different season name with the same component still counts as the same kind.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.ProgramPlaylistComponent
import com.zennoren.ui.main.tab.LandingViewHolder

data class PodcastEpisodeListingHeaderRevampedItem(
    val component: ProgramPlaylistComponent,
    val seasonFullName: String,
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.item_podcast_episode_header_revamped
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.onItemEvent(this)
    }

    override fun isSameKind(item: FeedItem): Boolean {
        return item is PodcastEpisodeListingHeaderRevampedItem && component.id == item.component.id
    }
}
