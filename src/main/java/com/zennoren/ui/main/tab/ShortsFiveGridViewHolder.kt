/*
 * Renders a grid of short videos from a CnaShortsFiveGridItem. onItemEvent stores the item's
 * component id, topic id and shorts-only stories in fields, sizes the grid from integer resources
 * and submits up to the configured count to a StoryGridAdapter. A tap passes the whole filtered
 * shorts list, not just the visible ones, to onVideoPlaylistClick using those stored fields, so a
 * bind must run before clicks arrive.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryType
import com.zennoren.content.model.toShortsVideoMedia
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.ShortsGridBinding
import app.feed.items.CnaShortsFiveGridItem
import app.story.list.GridSpacingItemDecoration
import app.story.list.StoryGridAdapter
import app.util.inflateView

class ShortsFiveGridViewHolder(view: View, itemClickListener: ItemClickListener) :
    StoryViewHolder(view) {

    private var shorts: List<Story> = emptyList()
    private var showId: String? = null
    private var showName: String? = null

    private val listener: ItemClickListener = itemClickListener
    val binding = ShortsGridBinding.bind(view)

    private val adapter =
        StoryGridAdapter(object : StoryGridAdapter.OnStoryClickListener {
            override fun onStoryClick(story: Story) {
                // Clicks are ignored before the first bind or when the bound item had no
                // componentId.
                val id = showId ?: return
                listener.onVideoPlaylistClick(
                    id,
                    story.id,
                    shorts.map(Story::toShortsVideoMedia),
                    showName
                )
            }
        })

    override fun getImageViews(): Nothing? =
        null

    override fun onItemEvent(item: CnaShortsFiveGridItem) {
        showId = item.componentId
        showName = item.topicId
        // Non-shorts stories are dropped here, so an item containing only other story types hides
        // the row.
        shorts = item.stories.filter { it.type == StoryType.SHORTS }

        val spanCount = itemView.context.resources.getInteger(R.integer.shorts_five_grid_span_count)
        val maxItems = itemView.context.resources.getInteger(R.integer.shorts_five_grid_item_count)

        // The early return skips the adapter setup, so a hidden row keeps whatever list it held
        // before.
        if (shorts.isEmpty()) {
            binding.root.visibility = View.GONE
            return
        } else {
            binding.root.visibility = View.VISIBLE
        }
        binding.rvShortsGrid.layoutManager = GridLayoutManager(itemView.context, spanCount)
        // The guard stops repeated binds from stacking gap decorations on the same RecyclerView.
        if (binding.rvShortsGrid.itemDecorationCount == 0) {
            binding.rvShortsGrid.addItemDecoration(
                GridSpacingItemDecoration(
                    itemView.context.resources.getDimensionPixelSize(
                        R.dimen.shorts_five_grid_item_gap
                    )
                )
            )
        }
        binding.rvShortsGrid.adapter = adapter

        submitShorts(maxItems)
    }

    private fun submitShorts(count: Int) {
        // For example, with eight shorts and an item count of five, the grid shows five while a
        // click still sends all eight to the playlist.
        adapter.submitList(shorts.take(count).map { HomeStory(it, 0) })
    }

    companion object {
        fun create(parent: ViewGroup, itemClickListener: ItemClickListener, shadow: Boolean): StoryViewHolder {
            val view = parent.inflateView(R.layout.item_cna_shorts_five_grid_list, shadow)
            return ShortsFiveGridViewHolder(view, itemClickListener)
        }
    }
}
