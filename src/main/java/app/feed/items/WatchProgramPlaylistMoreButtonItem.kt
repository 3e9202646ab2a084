/*
 * Button row model for a program playlist season with a mutable season and loading flag, inflated
 * from item_watch_program_playlist_more_button and bound by the LandingViewHolder.onBind overload
 * for this type.
 */
package app.feed.items

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.ProgramPlaylistComponent
import com.zennoren.content.model.Season
import com.zennoren.ui.main.tab.LandingViewHolder

/**
 * Because isLoading has a default but backgroundColor after it does not, a caller that omits
 * isLoading must pass backgroundColor by name.
 */
data class WatchProgramPlaylistMoreButtonItem(
    val component: ProgramPlaylistComponent,
    var season: Season,
    var isLoading: Boolean = false,
    @ColorInt override val backgroundColor: Int
) : FeedItem(backgroundColor, isTypedStoryInsideTypedListing = false) {

    @LayoutRes
    override val layoutId = R.layout.item_watch_program_playlist_more_button

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.onBind(this)
    }

    /**
     * Compares the seasonId of the current season; since season is a var, reassigning it changes
     * which items match.
     */
    override fun isSameKind(other: FeedItem): Boolean {
        return other is WatchProgramPlaylistMoreButtonItem && season.seasonId == other.season.seasonId
    }
}
