/*
 * Sets up a Leanback vertical grid to fill its parent with no padding and optional spacing. The
 * grid view is kept so padding can be changed later, but padding calls made before the holder is
 * set up are ignored.
 */
package com.zennoren.cna.screen.episodes.presenters

import android.view.ViewGroup
import androidx.leanback.widget.VerticalGridPresenter
import androidx.leanback.widget.VerticalGridView

class CustomVerticalGridPresenter(
    zoomFactor: Int,
    useFocusDimmer: Boolean,
    val verticalSpacing: Int? = 0,
    val horizontalSpacing: Int? = 0
) :
    VerticalGridPresenter(zoomFactor, useFocusDimmer) {


    lateinit var gridView: VerticalGridView

     override fun initializeGridViewHolder(vh: ViewHolder?) {
        super.initializeGridViewHolder(vh)

        gridView = vh?.gridView!!
        gridView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setPadding(0, 0, 0, 0)
        verticalSpacing?.let {
            // Spacing that is null, zero or negative keeps the grid's existing value; only
            // positive values are applied.
            if (verticalSpacing > 0) gridView.verticalSpacing = verticalSpacing
        }
        horizontalSpacing?.let {
            if (horizontalSpacing > 0) gridView.horizontalSpacing = horizontalSpacing
        }
        gridView.clipToPadding = true
    }

     fun setPadding(
         leftPadding: Int,
         topPadding: Int,
         rightPadding: Int,
         bottomPadding: Int
     ) {
        // Calls made before initializeGridViewHolder stores the grid do nothing and are not
        // applied later.
        if (this::gridView.isInitialized) {
            gridView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
        }
    }
}
