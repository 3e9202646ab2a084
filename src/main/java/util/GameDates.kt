package util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Today's date on this device in the given pattern, for example "yyyyMMdd" gives "20240131".
 */
fun formatCurrentDate(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(Date())

/** [epochMillis] as local time in the given pattern, e.g. "yyyy-MM-dd'T'HH:mm:ss". */
fun formatDate(epochMillis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(Date(epochMillis))

/**
 * The game series id a game link names: its last path segment without query or fragment, so
 * "https://host/games/crossword?ref=x" gives "crossword". A link with no segment gives null.
 */
fun parseGameId(link: String): String? =
    link.substringBefore('#').substringBefore('?').trimEnd('/').substringAfterLast('/').takeIf { it.isNotBlank() }

/**
 * The "yyyyMMdd" key of a game date such as "2024-01-31T08:00:00" (only the date part is read).
 * Null for a missing or unparsable date.
 */
fun toDateKey(gameDate: String?): String? {
    if (gameDate.isNullOrBlank()) return null
    val parser = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }
    return try {
        SimpleDateFormat("yyyyMMdd", Locale.US).format(parser.parse(gameDate.take(10))!!)
    } catch (e: ParseException) {
        null
    }
}

/**
 * The freeze start time sent with a streak: a start time in epoch seconds becomes
 * "yyyy-MM-dd'T'HH:mm:ss" in UTC, any other text is sent as it is. Null or blank gives null.
 */
fun String?.toFreezeDate(): String? {
    if (isNullOrBlank()) return null
    val seconds = toLongOrNull() ?: return this
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(seconds * 1000))
}
