/*
 * Provides the shared base for filter-list view holders, whose bind methods do nothing unless a
 * concrete holder overrides them. The companion's table turns a layout resource id into a concrete
 * holder, given the parent ViewGroup and one shared click listener. Holders use that listener to
 * report resets, filter toggles and text taps to whoever owns the list.
 */
package com.zennoren.ui.main.sort_filter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sortfilter.FilterCheckboxItem
import app.sortfilter.FilterSubHeaderItem
import app.sortfilter.LuxuryFilterCheckboxItem
import app.sortfilter.LuxuryFilterSubHeaderItem
import com.zennoren.R
import com.zennoren.content.model.Filter

abstract class FilterVH(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Empty default bodies let each subclass override only the bind calls that suit its layout;
     * calling one it does not override does nothing.
     */
    open fun bindHeader(item: FilterCheckboxItem) {
    }

    /**
     * The caller supplies the expanded state, so the holder does not keep it itself.
     */
    open fun bindSubHeader(item: FilterSubHeaderItem, isExpanded: Boolean) {
    }

    open fun bindSectionHeader(item: LuxuryFilterCheckboxItem) {}

    open fun bindCheckbox(item: LuxuryFilterSubHeaderItem, isChecked: Boolean) {}


    companion object {
        /**
         * Maps each item layout to the factory that creates its view holder.
         */
        val CREATORS: MutableMap<Int, (ViewGroup, OnFilterItemClickListener) -> FilterVH> =
            mutableMapOf(
                R.layout.item_filter_header to FilterHeaderVH.Companion::create,
                R.layout.item_filter_sub_header to FilterSubHeaderVH.Companion::create,
                R.layout.item_checkbox to FilterCheckboxVH.Companion::create,

                // Luxury
                R.layout.luxury_item_filter_header to LuxuryFilterHeaderVH.Companion::create,
                R.layout.luxury_item_filter_sub_header to LuxuryFilterSubHeaderVH.Companion::create,
                R.layout.luxury_item_checkbox to LuxuryFilterCheckboxVH.Companion::create,

                // Lifestyle
                R.layout.lifestyle_item_filter_header to LifestyleFilterHeaderVH.Companion::create,
                R.layout.lifestyle_item_filter_sub_header to LifestyleFilterSubHeaderVH.Companion::create,
            )

    }

    interface OnFilterItemClickListener {
        fun onResetClicked()
        /**
         * The new checked state comes with the Filter, so the receiver need not read it back from
         * the view.
         */
        fun onFilterToggled(filter: Filter, isChecked: Boolean)
        fun onTextClicked(text: String)
    }
}
