/*
 * Formats a radio programme's start time and duration into display strings. Each display property
 * parses startTime with the pattern "HH:mm", adds the duration in seconds to get the end time, and
 * formats both through customFormat.
 */
package com.zennoren.content.model

import app.util.formatTime
import app.util.normalizeAmPm
import app.util.parseLocalTime
import com.zennoren.util.parseTimeToSeconds
import java.util.Locale
import org.threeten.bp.LocalTime

data class RadioProgramme(
    val startTime: String?,
    val duration: String?,
    val title: String?,
    val description: String?,
    val image: String?,
    val viewMorePath: String?,
    val tid: String?
) {
    /**
     * Formats with the pattern "h:mma" and then passes the result through normalizeAmPm.
     */
    private fun customFormat(time: LocalTime): String? {
        val standardFormat = time.formatTime("h:mma")
        return standardFormat.normalizeAmPm()
    }

    /**
     * Case-sensitive replace, so "9:00am" becomes "9am" and "10:30am" is unchanged, while "9:00AM"
     * stays as it is.
     */
    private fun removeRedundantTimePart(s: String): String {
        return s.replace(":00am", "am", false).replace(":00pm", "pm", false)
    }

    /**
     * If startTime is "09:00" and the duration parses to 5400 seconds, the end is 10:30. A
     * duration that is missing or fails to parse counts as 0, so the end equals the start.
     */
    val displayTimeRange: String
        get() {
            val start = startTime?.let { parseLocalTime(it, "HH:mm") }
            val durationSeconds = parseTimeToSeconds(duration) ?: 0
            val end = start?.plusSeconds(durationSeconds.toLong())
            val formattedStart = start?.let { customFormat(it) }
                ?.let { removeRedundantTimePart(it) }
                ?: "--"
            // The end is derived from the start, so a missing start gives "--" on both sides.
            val formattedEnd = end?.let { customFormat(it) }
                ?.let { removeRedundantTimePart(it) }
                ?: "--"

            return "On Air: $formattedStart - $formattedEnd"
        }

    /**
     * Unlike displayTimeRange, it keeps ":00", uppercases the result and drops the "On Air"
     * prefix.
     */
    val conciseDisplayTimeRange: String
        get() {
            val start = startTime?.let { parseLocalTime(it, "HH:mm") }
            val durationSeconds = parseTimeToSeconds(duration) ?: 0
            val end = start?.plusSeconds(durationSeconds.toLong())
            val formattedStart = start?.let { customFormat(it) }
                ?.uppercase(Locale.ROOT)
                ?: "--"
            val formattedEnd = end?.let { customFormat(it) }
                ?.uppercase(Locale.ROOT)
                ?: "--"

            return "$formattedStart - $formattedEnd"
        }

    /**
     * Returns an empty string when startTime is null.
     */
    val displayTimeWithMinute: String
        get() {
            val start = startTime?.let { parseLocalTime(it, "HH:mm") }
            return start?.let { customFormat(it) }
                ?: ""
        }

    val displayTime: String
        get() {
            return removeRedundantTimePart(displayTimeWithMinute)
        }
}
