/*
 * Calendar and Date helpers for shifting time and for finding the next date that falls on a given
 * day of the month. searchDayOfMonth builds each candidate through truncateToDay, which clones the
 * receiver, so the caller's calendar keeps its time. addSeconds and addYear instead change the
 * receiver in place and return it.
 */
package app.inapp.resources

import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.YEAR
import java.util.Date
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun Calendar.addSeconds(seconds: Int): Calendar = apply { add(SECOND, seconds) }

fun Calendar.cloneWithTime(newTime: Date): Calendar = (clone() as Calendar).apply { timeInMillis = newTime.time }

fun Calendar.addYear(): Calendar = apply { add(YEAR, 1) }

fun Date.millisBetween(before: Date): Duration {
    return (this.time - before.time).toDuration(DurationUnit.MILLISECONDS)
}

// Finds the first date from currentTime on that falls on the given day (and month, if one is given).
fun Calendar.searchDayOfMonth(currentTime: Date, month: Int? = null, day: Int): Calendar? {
    fun Calendar.setTo(day: Int, month: Int?) {
        if (month != null) {
            set(MONTH, month)
        }
        set(DAY_OF_MONTH, day)
    }
    fun Calendar.matches(day: Int, month: Int?) : Boolean {
        // Candidates sit at midnight, so today's date counts only if currentTime is exactly
        // midnight.
        if (time < currentTime) return false
        if (month != null && get(MONTH) != month) return false
        // This fails when set() has rolled an invalid day over. For example, day 31 in a 30-day
        // month lands on the 1st of the next month.
        return get(DAY_OF_MONTH) == day
    }

    var calendar = truncateToDay(currentTime).apply { setTo(day, month) }
    if (calendar.matches(day, month)) {
        return calendar
    }
    if (month == null) {
        // Tries the next eleven months in turn. From 15 Mar with day 10, 10 Mar is already past,
        // so the loop reaches 10 Apr, which matches.
        for (i in 1..11) {
            // Later months start at midnight, like the first candidate.
            calendar = truncateToDay(currentTime).apply {
                add(MONTH, i)

                setTo(day, month)
            }
            if (calendar.matches(day, month)) {
                return calendar
            }
        }
    }
    // Moves the last candidate one year on. If that still does not match, the function returns
    // null.
    calendar.add(YEAR, 1)
    calendar.setTo(day, month)
    if (calendar.matches(day, month)) {
        return calendar
    }
    return null
}

/**
 * The receiver supplies its time zone and settings, and date supplies the instant.
 */
fun Calendar.truncateToDay(date: Date): Calendar = (clone() as Calendar).apply {
    timeInMillis = date.time
    set(HOUR_OF_DAY, 0)
    set(MINUTE, 0)
    set(SECOND, 0)
    set(MILLISECOND, 0)
}
