/*
 * Watches a RecyclerView's scrolling and reports when the view picked by the SnapHelper changes.
 * The behavior decides whether the check runs on every scroll callback or only when scrolling
 * comes to rest. Each check compares the helper's current snap view with the one remembered last.
 * On a difference, it passes both views to the listener and then stores the new one.
 */
package com.zennoren.util

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private var behavior: Behavior,
    private var listener: OnSnapChangedListener?
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL, NOTIFY_ON_SCROLL_STATE_IDLE;
    }

    interface OnSnapChangedListener {
        fun onSnapChanged(previousSnapView: View?, currentSnapView: View?)
    }

    /**
     * Starts as null, so the first check that finds a view reports null as the previous one.
     */
    private var snappedView: View? = null

    private fun checkSnappedView(recyclerView: RecyclerView) {
        val currentSnappedView = snapHelper.findSnapView(recyclerView.layoutManager)
        if (snappedView != currentSnappedView) {
            listener?.onSnapChanged(snappedView, currentSnappedView)
            snappedView = currentSnappedView
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            checkSnappedView(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) {
            checkSnappedView(recyclerView)
        }
    }

}
