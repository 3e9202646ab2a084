/*
 * Base class for horizontal carousel holders. It gives subclasses a horizontal layout manager and
 * a linear snap helper, and scrolls to a position inset by a third of the screen width left over
 * beside one item.
 */
package com.zennoren.ui.main.tab

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import app.util.screenWidth

abstract class HorizontalCarouselHolder(view: View) : StoryViewHolder(view) {
    val layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
    protected val snapHelper = LinearSnapHelper()
    private val spacing = screenWidth

    fun scrollToOffset(position: Int) {
        // Integer division is used. For example, a screen width of 1080 and an item width of 330
        // give (1080 - 330) / 3 = 250px from the start edge.
        val offset = (spacing - getItemWidth()) / 3
        layoutManager.scrollToPositionWithOffset(position, offset)
    }

    abstract fun getItemWidth(): Int
}
