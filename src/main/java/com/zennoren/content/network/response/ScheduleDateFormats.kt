@file:JvmName("ScheduleDateFormats")

package com.zennoren.content.network.response

import app.util.DateFormatter
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

/**
 * The date of an ISO date-time, read in [zone], as "yyyyMMdd" (the form Program.scheduleDate is
 * parsed in). A value without an offset is taken as already in [zone]. Empty when it does not
 * parse.
 */
fun DateFormatter.toOriginDate(value: String?, zone: ZoneOffset): String =
    formatInZone(value, zone, "yyyyMMdd")

/**
 * The time of an ISO date-time, read in [zone], as "HH:mm" (the form Program.startTime is parsed
 * in). Empty when it does not parse.
 */
fun DateFormatter.toScheduleStartTime(value: String?, zone: ZoneOffset): String =
    formatInZone(value, zone, "HH:mm")

/**
 * A single ISO local date-time, or a range "start - end" of two, as "hh:mm a" times joined like
 * [StoryResponse.SummitTime]. Empty when a part does not parse.
 */
fun DateFormatter.toTimeString(value: String): String {
    val parts = value.split(StoryResponse.SummitDatetime.DATETIME_SEPARATOR)
    val times = parts.map { toLocalTimeLabel(it) ?: return "" }
    return StoryResponse.SummitTime(times.first(), times.getOrNull(1)).toString()
}

/**
 * Epoch milliseconds of an ISO local date-time taken in Singapore time, or null when it does not
 * parse.
 */
fun DateFormatter.toEpochMilli(value: String): Long? =
    runCatching {
        LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME).toInstant(TIMEZONE_SG).toEpochMilli()
    }.getOrNull()

private fun formatInZone(value: String?, zone: ZoneOffset, pattern: String): String =
    runCatching {
        ZonedDateTime.parse(value, DateTimeFormatter.ISO_DATE_TIME.withZone(zone))
            .withZoneSameInstant(zone)
            .format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH))
    }.getOrDefault("")

private fun toLocalTimeLabel(value: String): String? =
    runCatching {
        LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            .format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH))
    }.getOrNull()
