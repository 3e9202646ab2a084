package app.schedule

import app.util.DateFormatter

data class DateItem(
        val scheduleDate: String,
        var isSelected: Boolean,
) {
    fun formatScheduleDate(): String {
        return if (scheduleDate.isNotEmpty()) {
            val date = DateFormatter.parseDate(scheduleDate, "yyyyMMdd")
            // If parsing fails, this yields the string "null", not "".
            date?.let { DateFormatter.formatDate(it, "EEE, dd MMM") }.toString()
        } else ""
    }
}
