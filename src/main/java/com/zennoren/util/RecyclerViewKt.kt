/*
 * Extension helpers for configuring and scrolling a RecyclerView: adding divider and last-item
 * spacing decorations, wiring a SnapHelper to a snap-change listener, finding visible positions
 * and view holders, clearing decorations, and jumping or smooth-scrolling to a position. Most
 * helpers branch on the concrete layout manager type and do nothing, or return NO_POSITION, when
 * it is not one they handle.
 */
package com.zennoren.util

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager

fun RecyclerView.addDividerDrawable(@DrawableRes drawableId: Int, @RecyclerView.Orientation orientation: Int) {
    val drawable = ResourcesCompat.getDrawable(context.resources, drawableId, null)
    // A drawable id that does not resolve to a drawable adds no divider at all.
    drawable?.let {
        addItemDecoration(
            DividerItemDecoration(context, orientation).apply {
                setDrawable(drawable)
            }
        )
    }
}

fun RecyclerView.addItemSpacing(spacing: Int, vertical: Boolean) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the view at the adapter's last position gets an offset, so spacing is added
            // after the final item and never between items.
            val position = parent.getChildAdapterPosition(view)
            // With a null or empty adapter this is -1.
            val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
            when (position) {
                lastPosition -> {
                    if (vertical) {
                        outRect.right = spacing
                    } else {
                        outRect.bottom = spacing
                    }
                }
            }
        }
    })
}

fun RecyclerView.attachSnapHelper(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior,
    onSnapPositionChangeListener: SnapOnScrollListener.OnSnapChangedListener
) {
    // The snap helper must be attached before the scroll listener so the listener can ask it for
    // the snapped view.
    snapHelper.attachToRecyclerView(this)
    addOnScrollListener(
        SnapOnScrollListener(
            snapHelper,
            behavior,
            onSnapPositionChangeListener
        )
    )
}

fun RecyclerView?.findFirstCompletelyVisiblePosition(): Int {
    if(this == null) {
        return RecyclerView.NO_POSITION
    }

    // GridLayoutManager extends LinearLayoutManager, so both branches call the same method.
    return when (val layoutManager = this.layoutManager) {
        is GridLayoutManager -> {
            return layoutManager.findFirstCompletelyVisibleItemPosition()
        }

        is LinearLayoutManager -> {
            return layoutManager.findFirstCompletelyVisibleItemPosition()
        }

        is StaggeredGridLayoutManager -> {
            // Passing null makes the layout manager allocate an array with one entry per span;
            // only the first span's value is used, and an empty array falls back to NO_POSITION.
            val firstVisiblePositions = layoutManager.findFirstCompletelyVisibleItemPositions(null)
            firstVisiblePositions.firstOrNull() ?: RecyclerView.NO_POSITION
        }

        else -> {
            RecyclerView.NO_POSITION
        }
    }
}

fun <T : RecyclerView.ViewHolder> RecyclerView.findViewHoldersOfType(clazz: Class<T>): List<T> {
    val foundViewHolders = mutableListOf<T>()
    (layoutManager as? LinearLayoutManager)?.apply {
        (findFirstVisibleItemPosition()..findLastVisibleItemPosition())
            .forEach {
                val viewHolder = findViewHolderForAdapterPosition(it)
                // isInstance rejects a null holder, so positions with no bound view are skipped.
                if (clazz.isInstance(viewHolder))
                    foundViewHolders.add(viewHolder as T)
            }
    }
    return foundViewHolders
}

fun RecyclerView.clearItemDecorations() {
    // Removing index 0 repeatedly works because each removal shifts the remaining decorations down
    // and lowers the count.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}

fun RecyclerView.clearItemDecorationsAndAdapter() {
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
    // Clearing the adapter and layout manager after the decorations leaves the RecyclerView with
    // nothing attached.
    adapter = null
    layoutManager = null
}

fun RecyclerView?.scrollToPositionTop(position: Int) {
    // An offset of 0 puts the target item's start flush with the top or start edge of the list.
    var offset = 0
    if(this == null || position == RecyclerView.NO_POSITION) {
        return
    }

    // Layout managers other than these three are left unscrolled.
    when (val layoutManager = this.layoutManager) {
        is GridLayoutManager -> {
            layoutManager.scrollToPositionWithOffset(position, offset)
        }

        is LinearLayoutManager -> {
            layoutManager.scrollToPositionWithOffset(position, offset)
        }

        is StaggeredGridLayoutManager -> {
            layoutManager.scrollToPositionWithOffset(position, offset)
        }
    }
}


@SuppressLint("WrongConstant")
fun RecyclerView.smoothScrollToPositionWithOffset(position: Int, offset: Int) {
    if (layoutManager is LinearLayoutManager) {
        val smoothScroller: RecyclerView.SmoothScroller = object :
            LinearSmoothScroller(context) {

            override fun getVerticalSnapPreference(): Int {
                // Snapping to start aligns the target's top with the top of the list instead of
                // scrolling the least distance.
                return SNAP_TO_START
            }

            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                // With SNAP_TO_START the base returns boxStart minus viewStart, so shifting
                // viewStart shifts the result; with boxStart 0, viewStart 100 and offset 20 it
                // returns -120, leaving the item's top 20 pixels above the list's top.
                return super.calculateDtToFit(viewStart + offset, viewEnd, boxStart, boxEnd, snapPreference)
            }
        }
        smoothScroller.targetPosition = position
        (layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
    }
}
