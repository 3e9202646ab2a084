/*
 * A row presenter for news rows that turns off focus zoom and, after each default bind, restyles
 * the row header with a leading rectangle drawable, a medium font, 16sp text and a small left
 * padding.
 */
package com.zennoren.cna.screen.home.ui.presenter

import androidx.core.content.res.ResourcesCompat
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowHeaderView
import androidx.leanback.widget.RowPresenter
import com.zennoren.R

class NewsListRowPresenter : ListRowPresenter(FocusHighlight.ZOOM_FACTOR_NONE) {

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder?, item: Any?) {
        super.onBindRowViewHolder(holder, item)
        // Styling runs after super so it overrides the default header setup; a null holder or a
        // missing header view skips it.
        holder?.headerViewHolder?.view?.findViewById<RowHeaderView>(R.id.row_header)?.apply {
            compoundDrawablePadding = 10
            setCompoundDrawablesRelativeWithIntrinsicBounds(com.zennoren.cna.R.drawable.ic_rectangle_header,0,0,0)
            typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
            textSize = 16f
            setPadding(5, 0, 0, 0)
        }
    }

}
