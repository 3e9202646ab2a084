/*
 * Row model for one season of a program playlist, flagged to the base as a typed story inside a
 * typed listing, inflated from item_watch_program_playlist and bound through the
 * LandingViewHolder.onBind overload for this type.
 */
package app.feed.items

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.zennoren.R
import com.zennoren.content.model.ProgramPlaylistComponent
import com.zennoren.content.model.Season
import com.zennoren.ui.main.tab.LandingViewHolder

data class WatchProgramPlaylistItem(
    val title: String?,
    val component: ProgramPlaylistComponent,
    val season: Season,
    @ColorInt override val backgroundColor: Int
) : FeedItem(backgroundColor, isTypedStoryInsideTypedListing = true) {

    @LayoutRes
    override val layoutId = R.layout.item_watch_program_playlist

    override fun dispatchBind(viewHolder: LandingViewHolder) {
        viewHolder.onBind(this)
    }

    /**
     * Identity follows the season: items with equal seasonId match even if title or component
     * differ, so each season forms its own kind.
     */
    override fun isSameKind(other: FeedItem): Boolean {
        return other is WatchProgramPlaylistItem && season.seasonId == other.season.seasonId
    }
}
