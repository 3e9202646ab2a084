/*
 * Shows a horizontal carousel of numbered stories in the video details list. The constructor sets
 * up a left-to-right LinearLayoutManager and a NumberedStoryAdapter built around the click
 * listener. A SnapToCenterHelper is attached once the adapter is in place. On each
 * bindCarouselListing, the new stories are submitted and the list then jumps to the position the
 * adapter reports as its start.
 */
package com.zennoren.ui.main.video_details

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ContentDividerBinding
import app.util.SnapToCenterHelper
import app.util.inflateView
import app.videodetails.items.VideoDetailsCarouselListingItem
import app.videolist.NumberedStoryAdapter
import com.zennoren.R

class NumberedCarouselsHolder(
    view: View,
    itemClickListener: VideoDetailsVH.OnVideoDetailClick
) : VideoDetailsVH(view) {

    private val binding = ContentDividerBinding.bind(view)
    private val adapter = NumberedStoryAdapter(itemClickListener)

    init {
        // Passing false for reverseLayout means position 0 is laid out first, at the leading edge.
        val layoutManager = LinearLayoutManager(
            itemView.context, LinearLayoutManager.HORIZONTAL, false
        )
        val snapHelper = SnapToCenterHelper()
        binding.contentList.layoutManager = layoutManager
        binding.contentList.adapter = adapter
        snapHelper.attachToRecyclerView(binding.contentList)
    }

    /**
     * scrollToPosition jumps there directly, without a smooth-scroll animation.
     */
    private fun scrollToStart() {
        binding.contentList.scrollToPosition(adapter.getStartPosition())
    }

    override fun bindCarouselListing(item: VideoDetailsCarouselListingItem) {
        // The scroll runs in the callback given to submitList, so startPosition refers to the new
        // stories rather than the old list.
        adapter.submitList(item.stories) {
            scrollToStart()
        }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: VideoDetailsVH.OnVideoDetailClick
        ): NumberedCarouselsHolder {
            return NumberedCarouselsHolder(
                view = parent.inflateView(R.layout.item_video_details_numbered_carousels),
                itemClickListener = itemClickListener
            )
        }
    }
}
