/*
 * Shows one season of a program playlist: a label, the season's full name and its episodes. The
 * layout manager and the episode adapter are set up once at construction. Each bind stores the
 * item and sends the season's episodes to that same adapter. Tapping the season info sends the
 * tapped view and the item's component to the shared click listener.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennoren.R
import com.zennoren.content.model.ProgramPlaylistComponent
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.ProgramListBinding
import app.feed.EpisodeListAdapter
import app.feed.items.WatchProgramPlaylistItem
import app.util.inflateView
import app.util.isTablet
import app.util.setSanitizedText

class PlaylistViewHolder(
    view: View,
    itemClickListener: ItemClickListener
) : StoryViewHolder(view) {

    private val binding = ProgramListBinding.bind(view)
    /**
     * A single adapter per holder; binds replace its list instead of creating a new adapter.
     */
    private val adapter = EpisodeListAdapter(itemClickListener)

    init {
        binding.tvSeasonInfo.setOnClickListener { onSeasonClick(itemClickListener, it) }
        // Tablets show episodes in a 2-column grid, and other devices show them in a vertical
        // list.
        if (itemView.context.isTablet())
            binding.rvProgramList.layoutManager = GridLayoutManager(itemView.context, 2)
        else
            binding.rvProgramList.layoutManager = LinearLayoutManager(view.context)
        binding.rvProgramList.adapter = adapter
        // The episode list does not take part in nested scrolling, so scrolling is handled by the
        // containing list.
        binding.rvProgramList.isNestedScrollingEnabled = false
    }

    /**
     * Holds the last bound item so the season click can find its component; the click is ignored
     * before the first bind.
     */
    private var currentItem: WatchProgramPlaylistItem? = null

    override fun onItemEvent(item: WatchProgramPlaylistItem) {
        currentItem = item

        binding.tvLabel.setSanitizedText(item.title)
        binding.tvSeasonInfo.setSanitizedText(item.season.getSeasonFullName())
        // Replaces the adapter's list with this season's episodes.
        adapter.submitList(item.season.episodes)
    }

    /**
     * Passes the tapped view together with the component, so the listener receives the view that
     * was tapped.
     */
    private fun onSeasonClick(itemClickListener: ItemClickListener, view: View) {
        currentItem?.let { item ->
            itemClickListener.onItemAction(SeasonInfoData(view, item.component))
        }
    }

    /**
     * The click payload for a season-info tap.
     */
    data class SeasonInfoData(
        val view: View,
        val component: ProgramPlaylistComponent
    )

    /**
     * Inflates the program playlist layout and returns the concrete holder type.
     */
    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean
        ): PlaylistViewHolder {
            val view = parent.inflateView(R.layout.item_watch_program_playlist, attachToRoot)
            return PlaylistViewHolder(
                view,
                itemClickListener
            )
        }
    }
}
