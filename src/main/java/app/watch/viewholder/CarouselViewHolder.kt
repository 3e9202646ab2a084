/*
 * Shows a horizontal, center-snapping row of stories inside a feed list row. The factory inflates
 * the layout and builds the holder. The holder owns one adapter and one horizontal layout manager
 * and attaches a snap helper once at construction. Each bindCarousel call hooks both to the list
 * and submits a capped slice of the item's stories. Taps on a story or its play control go through
 * the adapter's listener to the shared ItemClickListener.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.StoryViewHolder
import app.binding.ThumbnailListBinding as ItemListenDirectionCarouselBinding
import app.feed.items.CarouselItem
import app.listen.ListenDirectionAdapter
import app.util.SnapToCenterHelper
import app.util.inflateView
import app.util.isTablet

class CarouselViewHolder(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener
) : StoryViewHolder(view) {

    private val binding = ItemListenDirectionCarouselBinding.bind(view)

    /**
     * Story taps go to onItemAction; play taps go to onItemOptionsClick with true and the video,
     * which may be null.
     */
    private val adapter = ListenDirectionAdapter(object : ListenDirectionAdapter.DirectionClickListener{
        override fun onItemClick(story: Story) {
            itemClickListener.onItemAction(story)
        }

        override fun onPlayClick(view: View, story: Story, video: Video?) {
            itemClickListener.onItemOptionsClick(view, story,  true, video)
        }
    })
    private val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL,false)

    /**
     * Read once when the holder is created, so every later bind uses the orientation of that
     * moment, not the current one.
     */
    private val orientation: Int = itemView.context.resources.configuration.orientation

    init {
        val snapHelper = SnapToCenterHelper()
        // Attached once per holder, so repeated binds add no further snap helpers.
        snapHelper.attachToRecyclerView(binding.thumbnailList)
    }

    companion object Factory {

        fun createCarousel(
                parent: ViewGroup,
                itemClickListener: LandingViewHolder.ItemClickListener,
                attachToParent: Boolean
        ): StoryViewHolder {
            val itemView = parent.inflateView(R.layout.item_listen_direction_carousel, attachToParent)
            return CarouselViewHolder(itemView, itemClickListener)
        }
    }

    override fun bindCarousel(item: CarouselItem) {
        // The same adapter and layout manager instances, created with the holder, are reassigned
        // on every bind.
        binding.thumbnailList.adapter = adapter
        binding.thumbnailList.layoutManager = layoutManager
        adapter.setTextSize(textSize)
        // Tablets show more stories, depending on orientation; phones show one.
        val numberOfItems = if (itemView.context.isTablet()) {
            if(orientation == Configuration.ORIENTATION_PORTRAIT) 3 else 5
        } else {
            1
        }
        // take never fails on short lists: a tablet in landscape with 2 stories shows both, and
        // with 8 stories shows the first 5.
        val items = item.items.take(numberOfItems)
        // With no items, the adapter's list is cleared, so no stories of an earlier item stay.
        if(items.isNotEmpty())
            adapter.submitList(items)
        else
            adapter.submitList(null)
    }
}
