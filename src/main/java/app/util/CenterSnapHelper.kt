package app.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.w_2
import androidx.recyclerview.widget.x_2

class CenterSnapHelper : x_2() {
    // orientation helpers are lazily created per LayoutManager.
    private var verticalHelper: w_2? = null
    private var horizontalHelper: w_2? = null


    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.p_2,
        targetView: View
    ): IntArray? {
        // Index 0 holds the x distance and index 1 the y distance. An axis the layout manager
        // cannot scroll gets 0.
        val out = IntArray(2)

        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(targetView, getHorizontalHelper(layoutManager))
        } else {
            out[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(targetView, getVerticalHelper(layoutManager))
        } else {
            out[1] = 0
        }
        return out
    }

    // Distance between the view's decorated start and the container's start padding
    fun distanceToCenter(targetView: View, helper: w_2): Int {
        return helper.g(targetView) - helper.n()
    }


    private fun getVerticalHelper(layoutManager: RecyclerView.p_2): w_2 {
        // The cached helper is rebuilt whenever the layout manager changes, compared by identity.
        verticalHelper?.let {
            if (it.k() !== layoutManager) {
                verticalHelper = w_2.c(layoutManager)
            }
        } ?: run {
            verticalHelper = w_2.c(layoutManager)
        }

        // Never null here, because both branches above assign it.
        return verticalHelper!!
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.p_2): w_2 {
        horizontalHelper?.let {

            if (it.k() !== layoutManager) {
                horizontalHelper = w_2.a(layoutManager)
            }
        } ?: run {
            horizontalHelper = w_2.a(layoutManager)

        }

        return horizontalHelper!!
    }
}
