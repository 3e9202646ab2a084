/*
 * Feed row for a load-more-episodes button tied to a component and season; isLoading is a var, so
 * it can change in place yet still affects data-class equals.
 */
package app.feed.items

import com.zennoren.R
import com.zennoren.content.model.Component
import com.zennoren.content.model.Season
import com.zennoren.ui.main.tab.LandingViewHolder

data class PodcastLoadMoreEpisodeButtonItem(
    val component: Component,
    val selectedSeason: Season,
    var isLoading: Boolean,
    override val backgroundColor: Int
) : FeedItem(backgroundColor = backgroundColor, showDivider = false) {
    override val layoutId: Int
        get() = R.layout.item_podcast_load_more_episode_button

    override fun isSameKind(other: FeedItem): Boolean {
        // Matches by component id alone, ignoring season and loading state.
        return other is PodcastLoadMoreEpisodeButtonItem && other.component.id == component.id
    }

    override fun dispatchBind(viewHolder: LandingViewHolder) = viewHolder.bindPodcastLoadMoreEpisodeButton(this)
}
