/*
 * A single-row list adapter that shows a collapsible radio group for choosing between two sort
 * orders. The adapter holds the current choice in mostRecentSelected, and onBindViewHolder checks
 * the matching radio button. When the user checks a button, the holder reports it through
 * selectionListener, which updates the flag before passing the choice to the caller's listener.
 * Tapping the sort text shows or hides the group, and the expand icon's selected state follows
 * that visibility.
 */
package com.zennoren.ui.main.luxury_sort_filter

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import app.binding.SortOptionsBinding2 as SortOptionsBinding

class LuxurySortFilterAdapter(
    var mostRecentSelected: Boolean,
    private val listener: OnSelectionChangedListener
) : RecyclerView.Adapter<LuxurySortFilterAdapter.LuxurySortViewHolder>() {

    interface OnSelectionChangedListener {
        fun onSelectionChanged(mostRecent: Boolean)
    }

    /**
     * Stores the choice before passing it on, so a later rebind checks the button the user picked.
     */
    private val selectionListener = object : OnSelectionChangedListener {
        override fun onSelectionChanged(mostRecent: Boolean) {
            this@LuxurySortFilterAdapter.mostRecentSelected = mostRecent
            listener.onSelectionChanged(mostRecent)
        }
    }

    override fun onBindViewHolder(holder: LuxurySortViewHolder, position: Int) {
        holder.bindSelection(mostRecentSelected)
    }

    /**
     * One row, so position is always 0 and the holder is created once for this list.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LuxurySortViewHolder =
        LuxurySortViewHolder.createViewHolder(parent, selectionListener)

    class LuxurySortViewHolder(
        view: View,
        private val clickListener: OnSelectionChangedListener
    ) : RecyclerView.ViewHolder(view) {

        private val binding = SortOptionsBinding.bind(view)

        init {
            // Matches the icon to the radio group's visibility in the inflated layout.
            binding.expandCollapseIcon.isSelected = binding.radioGroup.visibility == VISIBLE

            binding.sortText.setOnClickListener {
                binding.radioGroup.visibility = if (binding.radioGroup.visibility == GONE) VISIBLE else GONE
                binding.expandCollapseIcon.isSelected = binding.radioGroup.visibility == VISIBLE
            }

            // Also fires when bindSelection's check() changes the checked button, so binding can
            // pass the stored choice back out.
            binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
                clickListener.onSelectionChanged(checkedId == R.id.radio_most_recent)
            }
        }

        fun bindSelection(mostRecent: Boolean) {
            // Any false value checks the oldest-to-newest button.
            binding.radioGroup.check(if (mostRecent) R.id.radio_most_recent else R.id.radio_oldest_to_newest)
        }

        companion object {
            fun createViewHolder(parent: ViewGroup, itemClickListener: OnSelectionChangedListener): LuxurySortViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_sort_group, parent,false)
                return LuxurySortViewHolder(view, itemClickListener)
            }
        }
    }
}
