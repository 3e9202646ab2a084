/*
 * Shows page dots for a RecyclerView whose infinite carousel adapter repeats its items. Positions
 * are mapped back onto the real item count, so the dots match the real items rather than the
 * repeated ones. For example, with 4 real items, position 10 becomes 10 rem 4 = 2, which selects
 * the third dot. Both overrides do nothing until attachToRecyclerView has stored the RecyclerView.
 */
package com.zennoren.ui.main.tab.home

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.feed.items.InfiniteCarouselAdapter
import me.relex.circleindicator.CircleIndicator2

class CyclicIndicator(
    context: Context, attrs: AttributeSet?
) : CircleIndicator2(context, attrs) {
    var recyclerView: RecyclerView? = null

    override fun animatePageSelected(position: Int) {
        // Does nothing if no RecyclerView or adapter is set.
        recyclerView?.adapter?.let { adapter ->
            when (adapter) {
                is InfiniteCarouselAdapter<*, *> ->
                    super.animatePageSelected(position.rem(adapter.getRealItemCount()))
                else ->
                    super.animatePageSelected(position)
            }
        }
    }

    override fun createIndicators(count: Int, position: Int) {
        recyclerView?.adapter?.let { adapter ->
            when {
                // Only an infinite adapter that holds items gets remapped; other adapters keep the
                // given count and position.
                adapter is InfiniteCarouselAdapter<*, *> && adapter.itemCount > 0 ->
                    super.createIndicators(adapter.getRealItemCount(), position.rem(adapter.getRealItemCount()))
                else ->
                    super.createIndicators(count, position)
            }
        }
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView, snapHelper: SnapHelper) {
        super.attachToRecyclerView(recyclerView, snapHelper)
        // Keeps the reference that both overrides read.
        this.recyclerView = recyclerView
    }
}
