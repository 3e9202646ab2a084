/*
 * Lists schedule dates and reports taps on them. ListAdapter diffs each submitted list with
 * DIFF_CALLBACK, and onBindViewHolder passes the DateItem at a position to DateVH.bind. Each
 * holder keeps that item, so the one click listener set at creation reports whichever date is
 * bound when the tap happens, along with the holder's adapter position. The look of a date depends
 * only on its selected flag.
 */
package com.zennoren.ui.main.tab.watch.schedule_program

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.DateItemBinding
import app.schedule.DateItem
import app.util.inflate
import com.zennoren.R

class ScheduleDateAdapter(
    private val itemClickListener: OnItemClickListener
) : ListAdapter<DateItem, ScheduleDateAdapter.DateVH>(
    DIFF_CALLBACK
) {

    companion object {
        private val DIFF_CALLBACK = object :
            DiffUtil.ItemCallback<DateItem>() {

            // Both checks use equals, so any change that equals sees makes DiffUtil treat the date
            // as a different item, never as the same item with new contents.
            override fun areItemsTheSame(
                oldItem: DateItem,
                newItem: DateItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: DateItem,
                newItem: DateItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = DateVH.create(parent, itemClickListener)

    override fun onBindViewHolder(
        holder: DateVH,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    class DateVH(
        view: View,
        itemClickListener: OnItemClickListener
    ) : RecyclerView.ViewHolder(view) {

        companion object {

            fun create(
                parent: ViewGroup,
                itemClickListener: OnItemClickListener
            ) = DateVH(
                parent.inflate(
                    layoutRes = R.layout.item_date_schedule
                ),
                itemClickListener
            )

            private fun handleClick(
                holder: DateVH,
                itemClickListener: OnItemClickListener,
                view: View
            ) {
                // item is null until the first bind, so a tap before that reports nothing.
                holder.item?.let {
                    itemClickListener.onItemClick(
                        item = it,
                        position = holder.absoluteAdapterPosition
                    )
                }
            }
        }

        private val binding = DateItemBinding.bind(view)

        /**
         * Held so the click listener, created once in init, reads the date bound at tap time
         * rather than the one bound at creation.
         */
        private var item: DateItem? = null

        init {
            itemView.setOnClickListener {
                handleClick(
                    holder = this,
                    itemClickListener = itemClickListener,
                    view = it
                )
            }
        }

        fun bind(dateItem: DateItem) {
            this.item = dateItem
            binding.tvDate.text = dateItem.formatScheduleDate()
            // Each bind sets one of the two styles, so a recycled holder never keeps the selected
            // look of an earlier date.
            if (dateItem.selected) TextViewCompat.setTextAppearance(
                binding.tvDate,
                R.style.ScheduleDetail_Title
            ) else TextViewCompat.setTextAppearance(
                binding.tvDate,
                R.style.ScheduleDetail_Date
            )
        }

    }

    fun interface OnItemClickListener {
        fun onItemClick(
            item: DateItem,
            position: Int
        )
    }
}
