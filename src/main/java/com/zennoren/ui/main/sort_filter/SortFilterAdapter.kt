/*
 * Shows a one-row list that lets the user choose between two sort orders in a radio group, which
 * can be shown or hidden. The adapter keeps the current choice in mostRecentSort and passes it to
 * the row each time the row is bound. The row reports each radio change through
 * forwardingListener, which stores the choice in the adapter and then tells the caller's listener.
 * Both radio ids live in R, and only radio_most_recent counts as "most recent".
 */
package com.zennoren.ui.main.sort_filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.zennoren.R

import app.binding.SortOptionsBinding3 as SortOptionsBinding

/**
 * Adapter showing a single expandable group for choosing the sort order.
 */
class SortFilterAdapter(
    mostRecentSort: Boolean,
    private val itemClickListener: SortFilterAdapter.OnSortSelectedListener
) : RecyclerView.Adapter<SortFilterAdapter.SortViewHolder>() {

    /**
     * A mutable copy of the constructor value, updated on every radio change so that a rebind
     * shows the user's latest choice.
     */
    private var mostRecentSort: Boolean = mostRecentSort
    /**
     * The choice is stored before the caller is told, so any rebind the caller triggers already
     * reads the new value.
     */
    private val forwardingListener = object : OnSortSelectedListener {
        override fun onSortSelected(isMostRecentSort: Boolean) {
            updateSortOrder(isMostRecentSort)
            itemClickListener.onSortSelected(isMostRecentSort)
        }
    }

    /**
     * The list always has exactly one row, the sort group.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        holder.setSortSelection(mostRecentSort)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        return SortViewHolder.create(parent, forwardingListener)
    }

    /**
     * Only stores the value and does not notify the adapter, so the row changes only on its next
     * bind.
     */
    fun updateSortOrder(isMostRecentSort: Boolean) {
        mostRecentSort = isMostRecentSort
    }

    interface OnSortSelectedListener {
        fun onSortSelected(isMostRecentSort: Boolean)
    }

    class SortViewHolder(
        view: View,
        private val itemClickListener: OnSortSelectedListener
    ) : RecyclerView.ViewHolder(view) {
        companion object {
            fun create(
                parent: ViewGroup,
                itemClickListener: OnSortSelectedListener
            ): SortViewHolder {
                val itemView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_sort_group, parent,
                    false
                )

                return SortViewHolder(itemView, itemClickListener)
            }

            // Shows the options when they are gone, hides them otherwise.
            private fun toggleRadioGroup(binding: SortOptionsBinding, view: View) {
                // isGone is true only for GONE. A hidden group therefore turns visible, and a
                // visible one turns GONE through the isVisible setter.
                binding.radioGroup.isVisible = binding.radioGroup.isGone
                // Marks the expand/collapse icon as selected exactly while the options are
                // visible.
                binding.icExpandCollapse.isSelected = binding.radioGroup.isVisible
            }

            private fun onSortChecked(
                viewHolder: SortViewHolder,
                group: RadioGroup,
                checkedId: Int
            ) {
                // Every checked id other than radio_most_recent, including -1 after a cleared
                // check, is reported as false.
                viewHolder.itemClickListener.onSortSelected(
                    checkedId == R.id.radio_most_recent
                )
            }
        }

        private val binding: SortOptionsBinding = SortOptionsBinding.bind(view)

        init {
            // Matches the icon to the group's visibility in the inflated layout, before any
            // toggle.
            binding.icExpandCollapse.isSelected = binding.radioGroup.isVisible
            binding.tvSort.setOnClickListener { toggleRadioGroup(binding, it) }
            binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
                onSortChecked(
                    this@SortViewHolder,
                    group,
                    checkedId
                )
            }
        }

        fun setSortSelection(mostRecentSort: Boolean) {
            // RadioGroup.check fires the change listener set in init when the selection changes,
            // so binding can report the bound value back through forwardingListener.
            binding.radioGroup.check(
                if (mostRecentSort) {
                    R.id.radio_most_recent
                } else {
                    R.id.radio_oldest_to_newest
                }
            )
        }
    }
}
