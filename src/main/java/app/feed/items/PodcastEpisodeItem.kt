/*
 * Feed row holding a list of podcast episode details, which the landing view holder binds as one
 * list.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Season
import com.zennoren.ui.main.tab.LandingViewHolder

data class PodcastEpisodeItem(
    val episodes: List<Season.EpisodeDetail>,
    override val showDivider: Boolean,
    override val backgroundColor: Int
) : FeedItem(backgroundColor) {
    override val layoutId = R.layout.item_podcast_episode_list
    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.bindPodcastEpisodes(this)
    }
    /**
     * Any other PodcastEpisodeItem matches, whatever episodes it holds.
     */
    override fun isSameKind(other: FeedItem): Boolean = other is PodcastEpisodeItem
}
