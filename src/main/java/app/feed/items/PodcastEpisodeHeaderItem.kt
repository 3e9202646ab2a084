package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.ProgramPlaylistComponent
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Header above a podcast's episode listing: the playlist component's label and the season shown.
 */
data class PodcastEpisodeHeaderItem(
    val component: ProgramPlaylistComponent,
    val seasonLabel: String?,
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.item_podcast_episode_listing_header
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.onItemEvent(this)
    }

    override fun isSameKind(item: FeedItem): Boolean =
        item is PodcastEpisodeHeaderItem && component.id == item.component.id
}
