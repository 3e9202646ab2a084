package util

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
 * The "yyyyMMdd" key, in local time, of a game date as the game sends it: epoch milliseconds such
 * as "1706688000000". Null for a missing or unparsable date.
 */
fun toDateKey(gameDate: String?): String? = gameDate?.toLongOrNull()?.let { formatDate(it, "yyyyMMdd") }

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
