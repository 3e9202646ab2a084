/*
 * Binds a luxury thumbnail row by filling a nested RecyclerView with the item's stories. The
 * layout manager is picked once per holder from the device type and reused on every bind. A new
 * ThumbnailStoryAdapter, given the item's background color, is built each time onItemEvent runs.
 * Story and video clicks in the list go to the shared ItemClickListener: story taps as item
 * actions, video taps as options requests.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThumbnailListBinding
import app.feed.items.LuxuryThumbnailStory
import app.luxury.ThumbnailStoryAdapter2 as ThumbnailStoryAdapter
import app.util.inflateView as inflateItemView
import app.util.isTablet
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

class ThumbnailListViewHolder(
    view: View,
    private val itemClickListener: ItemClickListener
) : VideoItemHolder(view, itemClickListener) {

    private val binding: ThumbnailListBinding = ThumbnailListBinding.bind(view)
    /**
     * Chosen once at construction: tablets get a two-column grid and phones a vertical list that
     * is not reversed. Both fit the declared type because GridLayoutManager extends
     * LinearLayoutManager.
     */
    private var layoutManager: LinearLayoutManager =
        if (view.context.isTablet()) GridLayoutManager(view.context, 2)
        else LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)

    override fun onItemEvent(item: LuxuryThumbnailStory) {
        // Built per bind so the background color and callbacks match the current item; the
        // previous adapter is dropped when the new one is attached.
        val thumbnailStoryAdapter =
            ThumbnailStoryAdapter(
                item.backgroundColor,
                object : ThumbnailStoryAdapter.ThumbnailClickListener {
                    override fun onStoryClick(thumbnailView: View, story: Story) {
                        itemClickListener.onItemAction(story)
                    }

                    override fun onVideoClick(
                        thumbnailView: View,
                        story: Story,
                        anchorView: Video?
                    ) {
                        // The Video argument, named anchorView here, is passed on as the video
                        // with true, as the other landing holders do.
                        itemClickListener.onItemOptionsClick(thumbnailView, story, true, anchorView)
                    }
                }
            )

        // The same layout manager instance is attached again on each bind, so the choice of grid
        // or list never changes for this holder.
        binding.thumbnailList.layoutManager = layoutManager
        binding.thumbnailList.adapter = thumbnailStoryAdapter

        // The adapter gets the holder's current text size before item.stories is submitted as
        // given.
        thumbnailStoryAdapter.setTextSize(textSize)
        thumbnailStoryAdapter.submitList(item.stories)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            clickListener: ItemClickListener,
            restrictPadding: Boolean
        ): LandingViewHolder {
            return ThumbnailListViewHolder(
                parent.inflateItemView(R.layout.luxury_thumbnail_list, restrictPadding), clickListener
            )
        }
    }
}
