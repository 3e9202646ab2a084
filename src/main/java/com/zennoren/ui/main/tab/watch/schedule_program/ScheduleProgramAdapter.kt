/*
 * Shows the mixed program schedule: each item's layoutRes is its view type, onCreateViewHolder
 * turns that type into a holder through ScheduleProgramVH.CREATORS, and onBindViewHolder lets the
 * item bind itself to the holder.
 */
package com.zennoren.ui.main.tab.watch.schedule_program

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.schedule.ScheduleItem

class ScheduleProgramAdapter :
    ListAdapter<ScheduleItem, ScheduleProgramVH>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ScheduleItem>() {

            override fun areItemsTheSame(
                oldItem: ScheduleItem,
                newItem: ScheduleItem
            ): Boolean {
                // Identity is left to the item's isSameItem, while contents compare with equals,
                // so DiffUtil rebinds a row only when equals differs.
                return oldItem.isSameItem(newItem)
            }

            override fun areContentsTheSame(
                oldItem: ScheduleItem,
                newItem: ScheduleItem
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScheduleProgramVH {
        // A layoutRes with no entry in CREATORS throws here.
        return ScheduleProgramVH.CREATORS[viewType]?.invoke(parent)
            ?: throw IllegalArgumentException("Invalid view type: $viewType")
    }

    override fun getItemViewType(position: Int) =
        getItem(position).layoutRes

    override fun onBindViewHolder(
        holder: ScheduleProgramVH,
        position: Int
    ) {
        getItem(position)?.bind(holder)
    }

}
