/*
 * Shows a horizontal row of stories inside a feed row, snapping each scroll to the centre. The
 * constructor wires the binding's RecyclerView once, with a horizontal LinearLayoutManager, the
 * adapter and a SnapToCenterHelper. Each bind hands the item's stories to that same adapter, then
 * scrolls to the adapter's start position.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.WatchCarouselListingBinding
import app.feed.WatchCarouselAdapter
import app.util.SnapToCenterHelper
import app.util.inflateView
import com.zennoren.R
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.feed.items.WatchCarouselListingItem

class CarouselListingViewHolder constructor(view: View, itemClickListener: ItemClickListener) : StoryViewHolder(view) {

  companion object Factory {
    /**
     * Inflates the carousel layout into the parent and wraps it in a new holder, passing the click
     * listener on to the adapter.
     */
    fun create(parent: ViewGroup, itemClickListener: ItemClickListener, attachToParent: Boolean): StoryViewHolder {
      val view = inflateView(parent, R.layout.item_watch_carousel_listing, attachToParent)
      return CarouselListingViewHolder(view, itemClickListener)
    }
  }

  private val binding = WatchCarouselListingBinding.bind(view)

  /**
   * One adapter per holder, kept across binds; each bind replaces its list rather than creating a
   * new adapter.
   */
  val adapter = WatchCarouselAdapter(itemClickListener)

  init {
    val layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
    val snapHelper = SnapToCenterHelper()
    binding.recyclerView.layoutManager = layoutManager
    binding.recyclerView.adapter = adapter
    snapHelper.attachToRecyclerView(binding.recyclerView)
  }

  //   <--------------------------------------------------------------------------------> \\
  //   <------------------------------------> Event <------------------------------------> \\
  //   <--------------------------------------------------------------------------------> \\

  override fun bindWatchCarouselListing(item: WatchCarouselListingItem) {
    // The scroll runs in the submitList callback instead of right after the call, so
    // getStartPosition is applied once the new stories have been handed over, not against the list
    // from an earlier bind.
    this.adapter.submitList(item.stories) {
      this.binding.recyclerView.scrollToPosition(this.adapter.getStartPosition())
    }

  }

}
