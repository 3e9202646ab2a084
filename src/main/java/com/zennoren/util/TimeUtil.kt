package com.zennoren.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import app.util.DateFormatter
import app.util.collapseWhitespace
import app.util.padTwoDigits
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

/**
 * True only when all three strings are non-empty and dateRange passes isDateInRange. startTime and
 * endTime are checked only for presence.
 */
fun isActiveOnDate(
    dateRange: String?,
    startTime: String?,
    endTime: String?,
    zoneId: ZoneId
): Boolean {
    // The date is taken in zoneId, so the calendar day depends on that zone.
    val now = ZonedDateTime.now(zoneId)

    return when {
        dateRange.isNullOrEmpty() -> false
        startTime.isNullOrEmpty() -> false
        endTime.isNullOrEmpty() -> false
        else -> {
            // Validate date range
            if (!isDateInRange(now, dateRange)) return false

            true
        }
    }
}

/**
 * Example: 3725 s gives hours 1 and minutes 2, and the leftover 5 s is dropped. Both parts go
 * through padTwoDigits with no separator.
 */
fun formatHoursMinutes(totalSeconds: Long?): String? {
    if (totalSeconds == null) return null
    val hours = (totalSeconds / 3600).toInt()
    val minutes = ((totalSeconds % 3600) / 60).toInt()

    return "${hours.padTwoDigits()}${minutes.padTwoDigits()}"
}

/**
 * Expects "HHmm": "0130" gives 5400. A string shorter than 4 characters or with non-digits throws.
 */
fun parseTimeToSeconds(isoTime: String?): Int? {
    if (isoTime == null) return null
    return (isoTime.substring(0..1).toInt() * 3600) +
            (isoTime.substring(2..3).toInt() * 60)
}

/**
 * Parses a string to a Float and truncates it to Int.
 * Returns 0 if parsing fails (e.g. empty, invalid format).
 */
fun String.parseFloatToInt(): Int {
    return try {
        this.toFloat().toInt()
    } catch (e: Exception) {
        0
    }
}

fun formatDuration(seconds: Int): String? {
    return formatHoursAndMinutes(seconds)
}

/**
 * Example: 3690 s is 1 h 1 min 30 s, which rounds up to "1hr 2mins". The rounding never carries
 * into hours, so 3570 s gives "60 mins". 25 s gives "25 s", and zero or negative input gives null.
 */
fun formatHoursAndMinutes(totalSeconds: Int): String? {
    val elapsedHours = totalSeconds / 3600
    var elapsedMinutes = (totalSeconds % 3600) / 60
    // Round up minutes if seconds >= 30
    if (totalSeconds % 60 >= 30) {
        elapsedMinutes += 1
    }

    return when {
        elapsedHours > 0 && elapsedMinutes > 0 -> "${elapsedHours}hr ${elapsedMinutes}min${if (elapsedMinutes == 1) "" else "s"}"
        elapsedHours > 0 && elapsedMinutes == 0 -> "$elapsedHours hr"
        elapsedHours == 0 && elapsedMinutes > 0 -> "$elapsedMinutes min${if (elapsedMinutes == 1) "" else "s"}"
        elapsedMinutes > 0 -> "$elapsedMinutes min${if (elapsedMinutes == 1) "" else "s"}"
        elapsedMinutes == 0 && totalSeconds > 0 -> "$totalSeconds s"
        else -> null
    }
}

/**
 * Example: 125 gives "2m 5s". Zero or negative input gives null.
 */
fun formatMinutesAndSeconds(totalSeconds: Int): String? {
    val elapsedMinutes = totalSeconds / 60
    val elapsedSeconds = totalSeconds % 60

    return when {
        elapsedMinutes > 0 && elapsedSeconds > 0 -> "${elapsedMinutes}m ${elapsedSeconds}s"
        elapsedMinutes > 0 && elapsedSeconds == 0 -> "${elapsedMinutes}m"
        elapsedMinutes == 0 && elapsedSeconds > 0 -> "${elapsedSeconds}s"
        else -> null
    }
}


/**
 * Formats how long ago a stream started, given in seconds.
 */
fun Long.streamingStartedAgo(): String {
    // Only the largest non-zero unit is shown. For example, 7500 s is 0 d 2 h 5 min, which gives
    // "2 hours".
    val (days, hours, minutes) = this.splitDurationParts()
    val dStr = pluralizeUnit("day", days)
    // Converting whole minutes back to seconds and ceiling them returns the same minute count.
    val mStr = pluralizeUnit("minute", ((minutes * 60).secondsToCeilMinutes()))
    val hStr = pluralizeUnit("hour", hours)

    val result = when {
        days >= 1 -> "Streaming started $dStr ago"
        hours >= 1 -> "Streaming started $hStr ago"
        minutes >= 1 -> "Streaming started $mStr ago"
        this == 0L -> "Streaming started 0 second ago"
        else -> "Streaming started ${pluralizeUnit("second", this)} ago".collapseWhitespace
    }
    return result
}

fun Long.formatLiveCountdown(): String {
    // Values up to 60, negatives included, round up to minutes: 60 gives "1 minute", -30 gives "0
    // minute". Near-whole hours and days are snapped. Everything else is split, so 5400 gives "1
    // hour 30 minutes".
    return when (this) {
        0L -> ""
        in Long.MIN_VALUE..60L -> "Live in ${this.secondsToCeilMinutes()} minute"
        in 61..3540L -> "Live in ${this.secondsToCeilMinutes()} minutes"

        in 3541..3600L -> "Live in 1 hour"
        in 7141..7200L -> "Live in 2 hours"

        in 86341..86400L -> "Live in 1 day"
        in 172741..172800L -> "Live in 2 days"

        else -> {
            val (d, h, m) = this.splitDurationParts()
            val dStr = pluralizeUnit("day", d)
            val mStr = pluralizeUnit("minute", ((m * 60).secondsToCeilMinutes()))

            "Live in $dStr ${pluralizeUnit("hour", h)} $mStr"
                .collapseWhitespace
        }
    }
}

/**
 * Values below 1 give "", which leaves a double space for callers to collapse with
 * collapseWhitespace.
 */
fun pluralizeUnit(input: String, value: Long): String {
    return when {
        value > 1 -> "$value $input" + "s"
        value < 1 -> ""
        else -> "$value $input"
    }
}

/**
 * Checks if the time of day of [instant] is within the window that starts at [startTime]
 * and spans [endTime]. Only windows that run past midnight can match.
 */
fun isInOvernightWindow(startTime: String?, endTime: String?, instant: Instant): Boolean {
    // startTime is a time of day and endTime is an "HHmm" duration. For example, "22:00" plus
    // "0400" sums to 93600, which wraps to 7200, so the window matches from 22:00 on or up to
    // 02:00. A same-day window, or any parse error, gives false.
    return try {
        val now = DateFormatter.toOffsetDateTime(instant)
        val nowSec = (now.hour * 3600) + (now.minute * 60)
        val startSec = parseTimeOfDayToSeconds(startTime)
        val endSec = parseTimeToSeconds(endTime)

        val result = when {
            startSec == null || endSec == null -> false
            startSec + endSec > 86400 -> {
                val adjustedEnd = (startSec + endSec) % 86400
                nowSec >= startSec || nowSec <= adjustedEnd
            }
            else -> false
        }

        result
    } catch (e: Throwable) {
        false
    }
}

/**
 * Compares the date of [now] with [dateRange], given as yyyyMMdd.
 */
fun isDateInRange(now: ZonedDateTime, dateRange: String?): Boolean {
    if (dateRange.isNullOrEmpty()) {
        return false
    }
    // An unparseable dateRange gives false.
    val start = DateFormatter.parseLocalDate(dateRange, "yyyyMMdd") ?: return false
    val date = now.toLocalDate()
    return start.isEqual(date) || start.isBefore(date)
}

/**
 * Checks if current system time is within [startTime, endTime] window.
 * Assumes startTime is an ISO time string here
 */
fun isNowInWindow(startTime: String?, endTime: String?): Boolean {
    // The window is start to start plus duration, and it never wraps past midnight. For example,
    // "09:00" with "0130" covers 32400–37800 s. Parse errors give false.
    return try {
        val now = DateFormatter.nowLocalDateTime()
        val nowSec = (now.hour * 3600) + (now.minute * 60)
        val startSec = parseTimeOfDayToSeconds(startTime)
        val endSec = parseTimeToSeconds(endTime)

        startSec != null && endSec != null && (startSec + endSec) >= nowSec && nowSec >= startSec
    } catch (e: Throwable) {
        false
    }
}

fun isInWindowAt(startTime: String?, endTime: String?, instant: Instant): Boolean {
    return try {
        val dt = DateFormatter.toOffsetDateTime(instant)
        val nowSec = (dt.hour * 3600) + (dt.minute * 60)
        val startSec = parseTimeOfDayToSeconds(startTime)
        val endSec = parseTimeToSeconds(endTime)

        startSec != null && endSec != null && (startSec + endSec) >= nowSec && nowSec >= startSec
    } catch (e: Throwable) {
        false
    }
}

/**
 * A null or unparseable startTime gives false, and an equal time does not count as later.
 */
fun isStartingLater(startTime: String?, instant: Instant): Boolean {
    return try {
        val dt = DateFormatter.toOffsetDateTime(instant)
        val nowSec = (dt.hour * 3600) + (dt.minute * 60)

        parseTimeOfDayToSeconds(startTime)?.let { scheduledStart ->
            scheduledStart > nowSec // strictly after the given instant
        } ?: false
    } catch (e: Throwable) {
        false
    }
}

/** Formats milliseconds as minutes with 2 decimals (e.g. 90000 → "1.50 Minutes"). */
fun formatMinutes(milliseconds: Long?): String {
    // Null input formats as "null Minutes". The decimal separator follows the default locale.
    val minutes = milliseconds?.toDouble()?.div(60000)
    return "%.2f Minutes".format(minutes)
}


fun Long.secondsToCeilMinutes(): Long {
    // Rounds up using float division: 61 gives 2, 60 gives 1, 0 gives 0.
    return ceil(this / 60.0f).toLong()
}

/**
 * Splits a duration given in **seconds** into whole days, remaining hours, and minutes
 * (with any leftover seconds folded into the minute portion via truncation to minutes).
 */
fun Long.splitDurationParts(): Triple<Long, Long, Long> {
    // Example: 90061 s gives 1 day, 1 hour, 1 minute, and the last second is dropped.
    val inputSeconds = this
    val inputDays = TimeUnit.SECONDS.toDays(inputSeconds)
    val hours = TimeUnit.SECONDS.toHours(inputSeconds) - TimeUnit.DAYS.toHours(inputDays)
    val minutes = TimeUnit.SECONDS.toMinutes(inputSeconds) -
            (TimeUnit.HOURS.toMinutes(hours) + TimeUnit.DAYS.toMinutes(
                inputDays
            ))

    return Triple(inputDays, hours, minutes,)
}

/**
 * Formats elapsed playback time for the player, e.g. `01:23` or `01:05:30`.
 * If [totalSeconds] is null, zero, or negative, returns `"00:00"`.
 */
fun formatElapsedClock(totalSeconds: Int?): String {
    // Example: 3930 gives "01:05:30", and 125 gives "02:05".
    if (totalSeconds == null || totalSeconds <= 0) return "00:00"
    val h = totalSeconds / 3600
    val m = (totalSeconds % 3600) / 60
    val s = totalSeconds % 60
    val mmss = "${m.padTwoDigits()}:${s.padTwoDigits()}"
    return if (h > 0) {
        "${h.padTwoDigits()}:$mmss"
    } else {
        mmss
    }
}

/**
 * Parses a string of whole seconds and formats it as "HH:mm:ss" or "mm:ss" for display.
 */
fun String?.formatTimeFromString(): String {
    // Null, decimal or non-numeric text becomes null, which formats as "00:00".
    val totalSeconds = this?.let {
        try {
            it.toInt() // already seconds
        } catch (e: Exception) {
            null // invalid string
        }
    }

    // Reuse your existing formatElapsedClock
    return formatElapsedClock(totalSeconds)
}

/**
 * Returns string like "1 min", "N mins", or null.
 */
fun Int?.formatMinutesRounded(): String? {
    // Input is seconds, rounded up to whole minutes. 1–60 and negatives give "1 min", 120 gives "2
    // mins", 121 gives "3 mins".
    return when {
        this == null || this == 0 -> null
        this <= 60 -> "1 min"
        this % 60 == 0 -> "${this / 60} mins"
        else -> "${this / 60 + 1} mins"
    }
}

/** Parses [startTime] as a time of day — threeten only */
fun parseTimeOfDayToSeconds(startTime: String?): Int? {
    if (startTime != null) {
        // LocalTime.parse takes ISO text such as "09:30" or "09:30:15" and throws on anything
        // else.
        return LocalTime.parse(startTime).toSecondOfDay()
    }
    return null
}

/**
 * This is a cold flow, so each collector gets its own timer. The delay starts after emit returns,
 * so a slow collector stretches the period.
 */
fun Clock.tickerFlow(periodMillis: Long, initialDelayMillis: Long = 0): Flow<Instant> =
    flow {
        delay(initialDelayMillis)
        while (true) {
            emit(this@tickerFlow.instant())
            delay(periodMillis)
        }
    }

fun minutesUntil(current: Instant): Long {
    val truncatedInstant: Instant = current.plus(1L, ChronoUnit.MINUTES)
    return Duration.between(current, truncatedInstant.truncatedTo(ChronoUnit.MINUTES)).toMillis()
}

@JvmName("streamingStartedAgoOf")
fun streamingStartedAgo(seconds: Long): String = seconds.streamingStartedAgo()

@JvmName("formatLiveCountdownOf")
fun formatLiveCountdown(seconds: Long): String = seconds.formatLiveCountdown()
