/*
 * A schedule date tab: yyyyMMdd text plus a selection flag.
 */
package app.schedule

import app.util.formatDate
import app.util.parseLocalDate

data class DateItem(
        val scheduleDate: String,
        var selected: Boolean,
) {
    fun formatScheduleDate(): String {
        // Empty input skips parsing and gives an empty label; other input is shown as short
        // weekday, day and month.
        return if (scheduleDate.isNotEmpty()) {
            val date = parseLocalDate(scheduleDate, "yyyyMMdd")
            date?.let { it.formatDate("EEE, dd MMM") }.toString()
        } else ""
    }
}
