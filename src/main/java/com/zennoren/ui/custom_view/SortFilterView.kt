/*
 * Shows a sort/filter button and an optional "showing X of Y" label. bindSortFilterInfo pushes
 * SortFilterInfo into the button's selected state, the count label and the button text. Clicks on
 * the button go to a callback that can be set at any time, and a text size is applied to both
 * labels together.
 */
package com.zennoren.ui.custom_view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding.SortFilterLabelLayoutBinding
import app.settings.TextScaleUtils.applyTextSize
import app.util.BoldDelimiterHandler
import app.util.TaggedSpanReplacer
import com.zennoren.R
import com.zennoren.content.model.SortFilterInfo
import com.zennoren.settings.model.TextSize

class SortFilterView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var onSortFilterClicked: (() -> Unit)? = null

    private val binding = SortFilterLabelLayoutBinding.inflateInto(LayoutInflater.from(context), this)
    init {
        // The callback is read at click time, so setting it after init works; while it is null, a
        // click does nothing.
        binding.sortFilter.setOnClickListener { onSortFilterClicked?.invoke() }
    }

    fun bindSortFilterInfo(sortFilterInfo: SortFilterInfo) {
        // Mark the sort/filter control as selected while sorting or filtering is active
        binding.sortFilter.isSelected = sortFilterInfo.isSortingOrFiltering

        // Handle item count display
        if (sortFilterInfo.isShowFilterCount) {
            // Final visibility is set further down from the same flag, so the label ends up shown
            // whenever counts are enabled.
            binding.showingCounts.visibility = View.GONE
            val boldTag= "<b>"
            val boldEnd= "</b>"
            // "%,d" adds grouping separators, so 12345 becomes "12,345" in a locale that uses
            // commas.
            val formatString = context.getString(R.string.topic_landing_showing_of_format,
                "%,d".format(sortFilterInfo.itemsShowing),
                "%,d".format(sortFilterInfo.totalItems)
            )

            val handler: TaggedSpanReplacer = BoldDelimiterHandler(context , boldTag , boldEnd )
            val spannableString = SpannableStringBuilder(formatString).apply {
                // The handler is given the bold start and end tags and applies its spans to the
                // builder in place, before the result is set as the label text.
                handler.applySpans(this)
            }

            binding.showingCounts.text = spannableString
        }

        binding.showingCounts.isVisible = sortFilterInfo.isShowFilterCount
        // Handle the filter name display
        setFilterText(sortFilterInfo.filterName)
    }

    private fun setFilterText(text: String) {
        binding.sortFilter.text = when {
            // An empty filter name falls back to the generic "sort and filter" string.
            text.isNotEmpty() -> text
            else -> context.getString(R.string.sort_and_filter)
        }
    }

    fun setOnSortFilterClicked(action: () -> Unit) {
        onSortFilterClicked = action
    }

    /**
     * Expects a View visibility constant such as VISIBLE or GONE.
     */
    fun setSortFilterVisibility(visibility: Int) {
        binding.sortFilter.visibility = visibility
    }
    fun setTextSize(size: TextSize?) {
        size?.let {
            applyTextSize(it,binding.sortFilter,binding.showingCounts)
        }
    }

}
