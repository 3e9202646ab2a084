/*
 * Adapter for the row of date headers. Each string in dateHeaders is parsed with the shared date
 * format and shown as a title over a day-and-month body; the title is Today, Tomorrow or the
 * English weekday. A single stored position decides which row's root is drawn selected. Callers
 * change it through updateHeaderSelectedPosition and must refresh the rows themselves.
 */
package com.zennoren.cna.screen.tvschedule.presnters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.cna.common.utils.Utils
import com.zennoren.cna.R
import com.zennoren.cna.databinding.LayoutDateHeaderItemBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import android.view.View

class TVScheduleHeaderDateAdapter
    (private val dateHeaders: ArrayList<String>) :
    RecyclerView.Adapter<TVScheduleHeaderDateAdapter.TVScheduleHeaderDateViewHolder>() {
    // Starts at the first header; setting it notifies nothing, so bound rows keep their old
    // selected state until they are rebound.
    private var mSelectedHeaderPosition = 0
    // Locale.US keeps names in English whatever the device locale, for example Monday and 05 Mar.
    private val dayFormat = SimpleDateFormat("EEEE", Locale.US)
    private val monthFormat = SimpleDateFormat("dd MMM", Locale.US)

    inner class TVScheduleHeaderDateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvScheduleHeaderTitle: TextView = itemView.findViewById<TextView>(R.id.tv_schedule_header_title)!!
        val tvScheduleHeaderBody: TextView = itemView.findViewById<TextView>(R.id.tv_schedule_header_body)!!
        val tvScheduleItemRoot: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.tv_schedule_item_root_view)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TVScheduleHeaderDateViewHolder {
        val layoutInflater = LayoutDateHeaderItemBinding.inflate(LayoutInflater.from(parent.context))
        val v = layoutInflater.root
        return TVScheduleHeaderDateViewHolder(v)
    }

    override fun onBindViewHolder(holder: TVScheduleHeaderDateViewHolder, position: Int) {
        val givenDate = Calendar.getInstance()
        val headerFirstItem = Utils.getCurrentSimpleDateFormat().parse(dateHeaders[position])
        // If parsing gives null, givenDate keeps the current time and the header reads Today.
        if (headerFirstItem != null) {
            givenDate.time = headerFirstItem
        }

        val today = Calendar.getInstance()
        // Adding a day rolls over month and year ends, so 31 Dec gives 1 Jan of the next year.
        val tomorrow = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
        }

        val dayText = getDayText(givenDate, today, tomorrow, position)
        holder.tvScheduleHeaderTitle.text = dayText
        // A null parse leaves the body text null.
        holder.tvScheduleHeaderBody.text = Utils.getCurrentSimpleDateFormat().parse(dateHeaders[position])
            ?.let { monthFormat.format(it) }

        holder.tvScheduleItemRoot.isSelected = position == mSelectedHeaderPosition
    }

    // Matching on year and day of year ignores the time of day; any other date falls back to its
    // weekday name, parsed again from the string, or to an empty string.
    private fun getDayText(givenDate: Calendar, today: Calendar, tomorrow: Calendar, position: Int): String {
        val isToday = givenDate[Calendar.YEAR] == today[Calendar.YEAR] &&
                givenDate[Calendar.MONTH] == today[Calendar.MONTH] &&
                givenDate[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR]

        val isTomorrow = givenDate[Calendar.YEAR] == tomorrow[Calendar.YEAR] &&
                givenDate[Calendar.MONTH] == tomorrow[Calendar.MONTH] &&
                givenDate[Calendar.DAY_OF_YEAR] == tomorrow[Calendar.DAY_OF_YEAR]

        return when {
            isToday -> "Today"
            isTomorrow -> "Tomorrow"
            else -> Utils.getCurrentSimpleDateFormat().parse(dateHeaders[position])?.let { dayFormat.format(it) } ?: ""
        }
    }

    override fun getItemCount(): Int {
        return dateHeaders.size
    }

    // Nothing is notified here; the caller must rebind the old and new rows for the highlight to
    // move.
    fun updateHeaderSelectedPosition(selectedPosition: Int) {
        mSelectedHeaderPosition = selectedPosition
    }
}
