package com.zennoren.ui.main.tab

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import util.getScreenWidth

/**
 * Base ViewHolder for carousel items that share the same horizontal layout behavior.
 *
 * Subclasses must provide [itemWidth] (in pixels) for the specific carousel item size.
 */
abstract class CarouselViewHolder(view: View) : LandingViewHolder(view) {
    /**
     * Screen width is read once when the holder is created.
     */
    protected val containerWidth = getScreenWidth()
    val layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
    val recycledViewPool = LinearSnapHelper()
    /** Item width in pixels used for centering. */
    abstract val itemWidth: Int

    fun scrollToCenter(position: Int) {
        // Left offset that centres the item, e.g. a width of 1080 and an itemWidth of 800 give
        // 140. The offset is negative when the item is wider than the container.
        val offset = (containerWidth - itemWidth) / 2
        layoutManager.scrollToPositionWithOffset(position, offset)
    }
}
