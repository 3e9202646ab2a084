/*
 * Feed item listing podcast episode details, bound through the view holder's revamped-episode
 * method.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Season
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Podcast episode revamped item.
 *
 * Layout: item_podcast_revamped_episode_list.xml
 */
public data class PodcastEpisodeRevampedItem(
    val episodes: List<Season.EpisodeDetail>,
    override val showDivider: Boolean,
    override val backgroundColor: Int,
) : FeedItem(backgroundColor) {
    override val layoutId: Int = R.layout.item_podcast_revamped_episode_list
    /**
     * showDivider comes from the constructor and overrides the base default of false, and
     * navigable copies it, so the base isNavigable follows the divider flag.
     */
    override val navigable: Boolean = showDivider

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindPodcastEpisodeRevamped(this)

    override infix fun isSameKind(other: FeedItem): Boolean {
        return other is PodcastEpisodeRevampedItem
    }
}
