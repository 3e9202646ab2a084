/*
 * Shows a horizontal row of stories through a NumberedStoryAdapter, snapping each scroll to the
 * centre. The constructor wires the RecyclerView once, with a horizontal LinearLayoutManager, the
 * adapter and a SnapToCenterHelper. Each bind hands the item's stories to that same adapter, then
 * scrolls to the adapter's start position.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgramCarouselBinding
import app.feed.NumberedStoryAdapter
import app.feed.items.WatchProgramCarouselListingItem
import app.util.SnapToCenterHelper
import app.util.inflateView
import com.zennoren.R
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

class ProgramCarouselViewHolder constructor(view: View, itemClickListener: ItemClickListener) :
    StoryViewHolder(view) {

    companion object Factory {
        fun create(parent: ViewGroup, itemClickListener: ItemClickListener, attachToParent: Boolean): StoryViewHolder {
            // Inflates the program carousel layout and builds a holder whose adapter gets the
            // click listener.
            val view = inflateView(parent, R.layout.item_watch_program_carousel_listing, attachToParent)
            return ProgramCarouselViewHolder(view, itemClickListener)
        }
    }

    private val binding = ProgramCarouselBinding.bind(view)

    /**
     * Created once per holder and reused across binds; only its list changes.
     */
    val adapter = NumberedStoryAdapter(itemClickListener)

    init {
        val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        val snapHelper = SnapToCenterHelper()
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // The snap helper is attached after the layout manager and adapter are set on the same
        // RecyclerView.
        snapHelper.attachToRecyclerView(binding.recyclerView)
    }

    //   <--------------------------------------------------------------------------------> \\
    //   <------------------------------------> Event <------------------------------------> \\
    //   <--------------------------------------------------------------------------------> \\

    override fun bindWatchProgramCarouselListing(item: WatchProgramCarouselListingItem) {
        // The scroll sits in the submitList callback rather than after the call, so the start
        // position is taken once the new stories have been handed to the adapter.
        this.adapter.submitList(item.stories) {
            this.binding.recyclerView.scrollToPosition(this.adapter.getStartPosition())
        }

    }

}
