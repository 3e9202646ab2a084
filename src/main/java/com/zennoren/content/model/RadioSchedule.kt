/*
 * Picks programmes from a weekly schedule for a given instant. The weekday comes from
 * DateFormatter's offset date-time, and each programme's window is then checked against the raw
 * instant.
 */
package com.zennoren.content.model

import app.util.DateFormatter
import com.zennoren.util.isInOvernightWindow
import com.zennoren.util.isInWindowAt
import com.zennoren.util.isStartingLater
import org.threeten.bp.Instant

data class RadioSchedule(
    val programFile: String,
    val channel: String?,
    val weekdays: List<RadioDayProgramme>?
) {
    // Fallback programme used when nothing in the schedule is on air
    private fun getDefaultRadioProgram(): RadioProgramme {
        return RadioProgramme(
            startTime = null,
            duration = null,
            title = "Listen to CNA938 live",
            description = null,
            image = null,
            viewMorePath = "",
            tid = ""
        )
    }

    /**
     * Tries today's list first, then tomorrow's list for a programme whose overnight window covers
     * the instant. If neither matches, it returns the fallback.
     */
    fun getOnAirProgramme(instant: Instant): RadioProgramme {
        val offsetDateTime = DateFormatter.toOffsetDateTime(instant)
        val today = offsetDateTime.dayOfWeek
        val tomorrow = offsetDateTime.plusDays(1).dayOfWeek
        // Matches the enum name ignoring case, so "monday" matches MONDAY. A null day never
        // matches, and sorting by the start string puts null start times first.
        val todaySchedule = weekdays?.firstOrNull {
            it.day.equals(today.name, ignoreCase = true)
        }?.programList?.sortedBy { it.startTime }

        val todayProgramme = todaySchedule?.firstOrNull {
            isInWindowAt(it.startTime, it.duration, instant)
        }

        if (todayProgramme != null) return todayProgramme

        val tomorrowSchedule = weekdays?.firstOrNull {
            it.day.equals(tomorrow.name, ignoreCase = true)
        }?.programList?.sortedBy { it.startTime }

        // Reached only when no programme from today's list is on air at the instant.
        val carryOverProgramme = tomorrowSchedule?.firstOrNull {
            isInOvernightWindow(it.startTime, it.duration, instant)
        }

        return carryOverProgramme ?: getDefaultRadioProgram()
    }

    /**
     * Looks only at today's list, so it returns null near midnight even when tomorrow's list has
     * programmes.
     */
    fun getUpcomingProgramme(instant: Instant): RadioProgramme? {
        val today = DateFormatter.toOffsetDateTime(instant).dayOfWeek
        return weekdays?.firstOrNull {
            it.day.equals(today.name, ignoreCase = true)
        }?.programList?.sortedBy { it.startTime }
            ?.firstOrNull { isStartingLater(it.startTime, instant) }
    }
}
