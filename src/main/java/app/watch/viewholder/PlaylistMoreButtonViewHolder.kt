/*
 * Shows the "more" control at the end of a season's episode list, switching between an expand
 * button and a progress bar based on the bound item. A tap sends the item's component and season
 * to the shared click listener, which can then load the next page. The click handler reads the
 * most recently bound item, so one listener set at construction serves every rebind.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zennoren.R
import com.zennoren.content.model.ProgramPlaylistComponent
import com.zennoren.content.model.Season
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.ExpandButtonBinding
import app.feed.items.WatchProgramPlaylistMoreButtonItem
import app.util.inflateView

class PlaylistMoreButtonViewHolder(
    view: View,
    itemClickListener: ItemClickListener
) : StoryViewHolder(view) {

    private val binding = ExpandButtonBinding.bind(view)

    init {
        // Set once; the click handler looks up currentItem when the tap happens, not when the
        // listener is set.
        binding.btExpand.setOnClickListener { onExpandClick(itemClickListener, it) }
    }

    /**
     * Stays null until the first bind, and a tap before then does nothing.
     */
    private var currentItem: WatchProgramPlaylistMoreButtonItem? = null

    override fun onItemEvent(item: WatchProgramPlaylistMoreButtonItem) {
        currentItem = item

        // Loading: the button is hidden and the spinner is shown. Not loading with a next page:
        // the button is shown and the spinner is gone. Not loading with no next page: both are
        // hidden.
        binding.btExpand.isVisible = item.season.isNextPageAvailable() && !item.isLoading
        binding.progressBar.isGone = !item.isLoading
    }

    private fun onExpandClick(itemClickListener: ItemClickListener, view: View) {
        currentItem?.let { item ->
            itemClickListener.onItemAction(SeasonMoreData(item.component, item.season))
        }
    }

    /**
     * The click payload that tells the listener which component and season to extend.
     */
    data class SeasonMoreData(
        val component: ProgramPlaylistComponent,
        val season: Season
    )

    /**
     * Inflates the playlist "more button" layout and returns the concrete holder type.
     */
    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): PlaylistMoreButtonViewHolder {
            val view = parent.inflateView(R.layout.item_watch_program_playlist_more_button, attachToRoot)
            return PlaylistMoreButtonViewHolder(
                view,
                itemClickListener
            )
        }
    }
}
