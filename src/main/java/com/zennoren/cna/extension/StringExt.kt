/*
 * Kotlin extensions on String for editing the last word of text, counting lines, finding links and
 * adding a protocol, pulling digits out of text, and formatting durations and relative "ago"
 * times. The functions do not call one another, except that toTimeAgo reads the clock through
 * currentDate and measures against the second-based constants. Both relative-time functions parse
 * their dataDate argument with "yyyy-MM-dd'T'HH:mm:ss" in the default time zone and never read the
 * receiver string.
 */
package com.zennoren.cna.extension

import com.app.cna.common.logger.Logger
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.text.Regex

/**
 * Values are in seconds, with a 30-day month and a 360-day year, so YEAR is 31,104,000.
 */
private const val SECOND = 1
private const val MINUTE = 60
private const val HOUR = 60 * MINUTE
private const val DAY = 24 * HOUR
private const val MONTH = 30 * DAY
private const val YEAR = 12 * MONTH
private const val HTTP_PROTOCOL = "http://"
private const val HTTPS_PROTOCOL = "https://"
fun Result<String>.getOrEmpty(): String {
    return getOrNull() ?: ""
}

fun String?.nullIfEmpty(): String? {
    return if (this.orEmpty().isEmpty()) null else this
}

/**
 * The IntRange is inclusive, so its end is one past the match: "abc".rangeOf("bc") gives 1..3. An
 * empty element or no match gives null.
 */
fun String.rangeOf(element: String, startIndex: Int = 0): IntRange? {
    return if (element.isNotEmpty() && indexOf(element, startIndex) >= 0) {
        val index = indexOf(element, startIndex)
        index..(index + element.length)
    } else {
        null
    }
}

fun String.takeLastWord(): String {
    val wordSeparator = ' '
    val trimmedString = this.trim()
    // With neither a space nor a newline, lastIndex is -1 and the whole trimmed string is
    // returned.
    val lastIndex = maxOf(trimmedString.lastIndexOf(wordSeparator), trimmedString.lastIndexOf('\n'))
    return trimmedString.substring(lastIndex + 1)
}

/**
 * Only spaces split words, and the separator before the last word is kept: "a b c" gives "a b ",
 * and a single word gives "".
 */
fun String.removeLastWord(): String {
    var newText = this.trim()
    if (newText.isNotEmpty()) {
        newText = if (!newText.contains(' ')) {
            ""
        } else {
            newText.substring(0, newText.lastIndexOf(' ') + 1)
        }
    }
    return newText
}

val String.linesCount: Int
    get() = this.lines().count()

val String.haveNewLine: Boolean
    get() = this.contains('\n')

/**
 * Counts newlines in [0, index), so index must not exceed length.
 */
fun String.linesCountBeforeIndex(index: Int): Int {
    var count = 0
    for (i in 0 until index) {
        if (this[i] == '\n') count++
    }
    return count
}

fun String.isEmptyOrNewLine(): Boolean {
    // An empty string is false, as is any longer run of whitespace.
    return this == " " || this == "\n"
}

fun String.addProtocolIfMissing(): String {
    return if (!this.startsWith(HTTP_PROTOCOL, ignoreCase = true) &&
        !this.startsWith(HTTPS_PROTOCOL, ignoreCase = true)
    ) {
        "$HTTPS_PROTOCOL$this"
    } else {
        this
    }
}

// Matches web links starting with a protocol (ftp/http/https) or "www."
private val LINK_REGEX_PATTERN = Regex("(?:(?:ftp|http)[s]*://|www\\.)[^.]+\\.[^ \\n]+")

fun String.findURLs(): List<String> {
    return LINK_REGEX_PATTERN.findAll(this)
        .map { it.value }
        .toList()
}

fun String.capitalizeFirstChar(locale: Locale): String {
    if (this.isNotEmpty()) {
        return this.replaceFirstChar{if (it.isLowerCase()) it.titlecase(locale) else it.toString()}
    }
    return this
}

/**
 * Digits are joined in order: "a1b23" gives 123, and no digits gives 0. Values past Int range keep
 * only the low 32 bits of the BigInteger.
 */
val String.extractNumbers: Int
    get() = BigInteger(this.filter { it.isDigit() }.ifEmpty { "0" }).toInt()

// Turns an "hours:minutes" value into text like " 1 hrs 30 mins", skipping zero parts
fun String.Companion.getDuration(time: String): String {
    // The position in the split decides hours or minutes, and parts after the second are ignored.
    // "0:45" gives " 45 mins". A non-numeric part throws from toInt.
    var iteration = 0
    var date = ""
    for (it in time.splitToSequence(":")) {
        if (iteration == 0 && it.toInt() > 0) date += " $it hrs"
        if (iteration == 1 && it.toInt() > 0) date += " $it mins"
        iteration += 1
    }
    return date
}
fun String.toDateConversion(dataDate: String?): String? {
    val dateFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss"
    )
    // Nothing is caught here, so a bad or null date throws to the caller.
    val d: Date = dateFormat.parse(dataDate)
    val diffInMs = Date().time - d.time
    val diffInSec = TimeUnit.MILLISECONDS.toSeconds(diffInMs)
    val diffInMins = TimeUnit.MILLISECONDS.toMinutes(diffInMs)
    val diffInHours = TimeUnit.MILLISECONDS.toHours(diffInMs)
    val diffInDays = TimeUnit.MILLISECONDS.toDays(diffInMs)
    // Branch order matters. Exactly one day falls to else as "1 Day ago". From 7 to 30 days the
    // count is in weeks, so 20 days gives "2 week ago". From 31 to 360 days it is in months, and
    // above 360 days in years, so 361 days gives "1 years ago".
    return when {
        diffInSec < 60 -> "$diffInSec seconds ago"
        diffInMins < 60 -> "$diffInMins minutes ago"
        diffInHours < 24 -> "$diffInHours hours ago"
        diffInDays >= 2 -> {
            if (diffInDays in 2..6) {
                "$diffInDays Days ago"
            } else {
                if (diffInDays > 360) {
                    val count = diffInDays / 360
                    "$count years ago"
                } else {
                    if (diffInDays > 30) {
                        val count = diffInDays / 30
                        "$count months ago"
                    } else {
                        val count = diffInDays / 7
                        "$count week ago"
                    }
                }
            }
        }
        else -> {
            "$diffInDays Day ago"
        }
    }
}
private fun currentDate(): Long {
    val calendar = Calendar.getInstance()
    return calendar.timeInMillis
}
/**
 * Errors are caught and logged, and the result is then "". For example, 90 s gives "A minute ago"
 * and 100 days gives 8,640,000 / 2,592,000 = "3 months ago". 400 days lies between 12 and 24
 * months, so it gives "A year ago", while 800 days gives "2 years ago".
 */
fun String.toTimeAgo(dataDate: String?): String {
    var timeToGo = ""
    try {
        val simpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val date = simpleDateFormat.parse(dataDate).time
        var diff = (currentDate() - date) / 1000
        if (diff < MINUTE) {
            timeToGo = "Just now"
        } else if (diff < 2 * MINUTE) {
            timeToGo = "A minute ago"
        } else if (diff < 60 * MINUTE) {
            timeToGo = "${diff / MINUTE} minutes ago"
        } else if (diff < 120 * MINUTE) {
            timeToGo = "An hour ago"
        } else if (diff < 24 * HOUR) {
            timeToGo = "${diff / HOUR} hours ago"
        } else if (diff < 48 * HOUR) {
            timeToGo = "1 day ago"
        } else if (diff < 30 * DAY) {
            timeToGo = "${diff / DAY} days ago"
        } else if (diff < 60 * DAY) {
            timeToGo = "A month ago"
        } else if (diff < 12 * MONTH) {
            diff /= MONTH
            timeToGo = "$diff months ago"
        } else if (diff < 24 * MONTH) {
            timeToGo = "A year ago"
        } else {
            diff /= YEAR
            timeToGo = "$diff years ago"
        }
    } catch (e: Exception) {
        Logger.d("StringExt", "toTimeAgo :: Exception $e")
        timeToGo = ""
    }
    Logger.d("StringExt", "toTimeAgo :: timeToGo $timeToGo")
    return timeToGo
}

/**
 * Each of these companion properties returns a fixed literal.
 */
val String.Companion.comma: String
    get() = ","

val String.Companion.underScore: String
    get() = "_"

val String.Companion.colon: String
    get() = ":"

val String.Companion.empty: String
    get() = ""

val String.Companion.space: String
    get() = " "

val Char.Companion.space: Char
    get() = ' '
