/*
 * Sets the grid column width for each position of a RecyclerView whose adapter joins several
 * adapters, narrowing only items that belong to the fragment's landing adapter.
 */
package com.zennoren.ui.branded.section

import android.util.Pair
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.items.CnarInfiniteScrollStoryItem

class FullWidthSpanSizeLookup(
    private val view : RecyclerView,
    private val fragment: BrandedSectionLandingFragment
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        //Items span 12 columns (full width) by default; infinite-scroll story items
        //of the landing adapter take 3 columns.
        var spanSize : Int = 12
        val recyclerViewAdapter: RecyclerView.Adapter<*>? = view.adapter

        // Without a ConcatAdapter a position cannot be mapped to a child adapter, so every item
        // stays full width.
        if(recyclerViewAdapter !is ConcatAdapter) return spanSize
        val positionLocationInfo: Pair<RecyclerView.Adapter<out RecyclerView.ViewHolder>, Int> =
            recyclerViewAdapter.getWrappedAdapterAndPosition(position)

        // This is an identity check, so items from any other wrapped adapter keep 12 columns.
        if(positionLocationInfo.first !== fragment.landingAdapter) return spanSize

        val adapterList = fragment.landingAdapter.currentList
        // For example, local position 2 holding a story item gives 3; getOrNull turns an index
        // past the list end into 12 instead of throwing.
        if(adapterList.getOrNull(positionLocationInfo.second) is CnarInfiniteScrollStoryItem) {
            spanSize = 3
        }

        return spanSize
    }
}
