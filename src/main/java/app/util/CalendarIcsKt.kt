/*
 * Turns a calendar data URI into an Android insert-event request. The URI is decoded, folded lines
 * are joined, and the top-level properties of the VEVENT block are collected under upper-case
 * names. SUMMARY, DESCRIPTION, LOCATION, DTSTART and DTEND from that map fill the event, with both
 * times converted to epoch milliseconds using any TZID parameter. Parse failures end in null or
 * false rather than a thrown exception.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.util.Base64
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

/**
 * Returns null for anything that is not a calendar data URI, or that has no comma between the
 * metadata and the payload.
 */
fun decodeDataUri(dataUri: String?): String? {
    if (!isCalendarDataUri(dataUri)) return null

    // Cannot fail, because the prefix check passes only for non-null input.
    val uri = requireNotNull(dataUri)
    val separatorIndex = uri.indexOf(',')
    if (separatorIndex < 0) return null

    val metadata = uri.substring("data:".length, separatorIndex)
    val payload = uri.substring(separatorIndex + 1)

    return try {
        // The payload is read as base64 when the metadata holds ';base64' in any case. Otherwise
        // it is percent-decoded, e.g. 'data:text/calendar,BEGIN%3AVEVENT' yields 'BEGIN:VEVENT'.
        if (metadata.contains(";base64", ignoreCase = true)) {
            String(Base64.decode(payload, Base64.DEFAULT), Charsets.UTF_8)
        } else {
            Uri.decode(payload)
        }
    } catch (e: IllegalArgumentException) {
        // Malformed base64 lands here, and the result is null.
        e.reportException()
        null
    }
}

fun isCalendarDataUri(dataUri: String?): Boolean =
    dataUri?.startsWith(CALENDAR_DATA_URI_PREFIX, ignoreCase = true) == true

/**
 * Returns false when the data does not parse or has no usable start time; any exception, including
 * having no activity to handle the intent, also gives false.
 */
fun Context.addToCalendar(data: String?): Boolean {
    return try {
        val event = parseEvent(data) ?: return false
        event.startMillis?.let { addToCalendarWithIntent(event, it) } ?: false
    } catch (e: Exception) {
        e.reportException()
        false
    }
}

/**
 * Each optional field becomes an extra only when present; true is returned once the chooser has
 * been started.
 */
private fun Context.addToCalendarWithIntent(event: WebViewCalendarEvent, startMillis: Long): Boolean {
    val intent = Intent(Intent.ACTION_INSERT).apply {
        data = CalendarContract.Events.CONTENT_URI
        event.title?.let { putExtra(CalendarContract.Events.TITLE, it) }
        event.description?.let { putExtra(CalendarContract.Events.DESCRIPTION, it) }
        event.location?.let { putExtra(CalendarContract.Events.EVENT_LOCATION, it) }
        putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
        event.endMillis?.let { putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it) }
    }
    startActivity(Intent.createChooser(intent, null))
    return true
}

// Collects the properties of the VEVENT block, skipping those of nested components
fun parseProperties(lines: List<String>): Map<String, CalendarEventProperty> {
    val result = mutableMapOf<String, CalendarEventProperty>()
    var inEvent = false
    var nestedDepth = 0

    // Inside one VEVENT, the lines SUMMARY:A, BEGIN:VALARM, DESCRIPTION:x, END:VALARM,
    // DESCRIPTION:y give SUMMARY=A and DESCRIPTION=y; putIfAbsent keeps the first value when a key
    // repeats.
    lines.forEach { line ->
        val separatorIndex = line.indexOf(':')
        // Lines with no colon, or with a colon first, have no property name and are skipped.
        if (separatorIndex <= 0) return@forEach

        val keyWithParameters = line.substring(0, separatorIndex)
        val key = keyWithParameters.substringBefore(';').uppercase()
        val parameters = parseParameters(keyWithParameters)
        val value = line.substring(separatorIndex + 1).unescapeValue()

        when {
            key == "BEGIN" && value.equals("VEVENT", ignoreCase = true) -> inEvent = true
            key == "END" &&
                value.equals("VEVENT", ignoreCase = true) &&
                nestedDepth == 0 -> inEvent = false
            // A BEGIN inside the event raises the depth, and properties are ignored until the
            // matching END brings it back to zero.
            key == "BEGIN" && inEvent -> nestedDepth++
            key == "END" && inEvent && nestedDepth > 0 -> nestedDepth--
            inEvent && nestedDepth == 0 -> result.putIfAbsent(key, CalendarEventProperty(value, parameters))
        }
    }

    return result
}

fun parseParameters(keyWithParameters: String): Map<String, String> {
    // The first segment is the property name and is dropped. Each remaining segment needs both a
    // name and a value, so tzid="Europe/Paris" becomes TZID to Europe/Paris.
    return keyWithParameters.split(*charArrayOf()).drop(1).mapNotNull { parameter ->
        val key = parameter.substringBefore('=', "").uppercase()
        val value = parameter.substringAfter('=', "").trim().removeSurrounding("\"")
        if (key.isBlank() || value.isBlank()) null else key to value
    }.toMap()
}

fun parseEvent(data: String?): WebViewCalendarEvent? {
    val decodedData = decodeDataUri(data) ?: return null
    val lines = unfoldLines(decodedData)
    val properties = parseProperties(lines)

    return WebViewCalendarEvent(
        title = properties["SUMMARY"]?.value,
        description = properties["DESCRIPTION"]?.value,
        location = properties["LOCATION"]?.value,
        startMillis = parseEpochMillis(properties["DTSTART"]),
        endMillis = parseEpochMillis(properties["DTEND"])
    )
}

fun parseEpochMillis(property: CalendarEventProperty?): Long? {
    if (property == null) return null
    val value = property.value.takeIf(String::isNotBlank) ?: return null
    return try {
        // An absent or unknown TZID falls back to the device's default zone.
        val zoneId = property.parameters["TZID"]?.let(::parseZoneId)
            ?: ZoneId.systemDefault()

        // The first branch drops the last character and reads the rest as UTC. Values containing
        // 'T' are read as local date-times in zoneId, and all others as dates at that zone's start
        // of day.
        if (value.endsWith("", ignoreCase = true)) {
            LocalDateTime.parse(value.dropLast(1), DateTimeFormatter.ofPattern(""))
                .atOffset(ZoneOffset.UTC)
                .toInstant()
                .toEpochMilli()
        } else if (value.contains('T')) {
            LocalDateTime.parse(value, DateTimeFormatter.ofPattern(""))
                .atZone(zoneId)
                .toInstant()
                .toEpochMilli()
        } else {
            LocalDate.parse(value, DateTimeFormatter.ofPattern(""))
                .atStartOfDay(zoneId)
                .toInstant()
                .toEpochMilli()
        }
    } catch (e: Exception) {
        e.reportException()
        null
    }
}

fun parseZoneId(zoneId: String): ZoneId? {
    return try {
        ZoneId.of(zoneId)
    } catch (e: Exception) {
        e.reportException()
        null
    }
}

// Lines starting with a space or tab continue the previous line
fun unfoldLines(value: String): List<String> {
    // CRLF and lone CR become LF first. A continuation line loses its first character, so ' lo'
    // after 'DESCRIPTION:Hel' gives 'DESCRIPTION:Hello'; a continuation with no line before it is
    // dropped.
    return value
        .replace("\r\n", "\n")
        .replace('\r', '\n')
        .split(*charArrayOf())
        .fold(mutableListOf<String>()) { lines, line ->
            if (line.startsWith(" ") || line.startsWith("\t")) {
                if (lines.isNotEmpty()) {
                    lines[lines.lastIndex] = lines.last() + line.drop(1)
                }
            } else {
                lines.add(line)
            }
            lines
        }
}

/**
 * Turns backslash-escaped commas, semicolons and backslashes back into the plain characters.
 */
fun String.unescapeValue(): String {
    return replace("", "\n", ignoreCase = true)
        .replace("\\,", ",")
        .replace("\\;", ";")
        .replace("\\\\", "\\")
}

private const val CALENDAR_DATA_URI_PREFIX = "data:text/calendar"
