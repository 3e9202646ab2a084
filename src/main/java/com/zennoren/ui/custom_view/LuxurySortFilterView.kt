/*
 * Shows the luxury sort/filter bar: a sort/filter button and an HTML-formatted "showing X of Y"
 * count. bindSortFilterInfo pushes the model state into both views, and taps on the button are
 * forwarded to the single callback set through setOnSortFilterClicked.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zennoren.R
import com.zennoren.content.model.SortFilterInfo
import com.zennoren.settings.model.TextSize
import app.binding.SortFilterLabelLayoutBinding
import app.settings.TextScaleUtils
import app.util.setHtmlText

class LuxurySortFilterView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = SortFilterLabelLayoutBinding.inflateInto(LayoutInflater.from(context), this)

    private var sortFilterListener: (() -> Unit)? = null

    init {
        binding.sortFilter.setOnClickListener { onFilterButtonClicked(it) }
    }

    fun setOnSortFilterClicked(action: () -> Unit) {
        sortFilterListener = action
    }

    fun bindSortFilterInfo(sortFilterInfo: SortFilterInfo) {
        // The selected state marks whether any sort or filter is currently active.
        binding.sortFilter.isSelected = sortFilterInfo.isSortingOrFiltering
        // "%,d" groups digits in the default locale, so 12345 becomes "12,345" before it is put
        // into the format string.
        binding.showingCounts.setHtmlText(
            context.getString(
                R.string.topic_landing_showing_of_format,
                "%,d".format(sortFilterInfo.itemsShowing),
                "%,d".format(sortFilterInfo.totalItems)
            )
        )
    }

    fun setSortFilterVisibility(visibility: Int) {
        binding.sortFilter.visibility = visibility

    }

    fun setTextSize(size: TextSize?) {
        // A null size leaves the current text sizes unchanged.
        size?.let { TextScaleUtils.applyTextSize(it, binding.sortFilter, binding.showingCounts) }
    }

    private fun onFilterButtonClicked(view: View) {
        sortFilterListener?.invoke()
    }
}
