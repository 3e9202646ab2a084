/*
 * Converts between the date and time forms the app receives and shows: epoch seconds or
 * milliseconds, ISO-like strings, custom patterns and threeten types. Most conversions pin the
 * TIMEZONE_SG offset or a fixed +8 offset, while some use the device default zone or locale. Most
 * parsing helpers catch failures and return null or an empty string, often after reportException,
 * so callers check the result instead of catching; toCompactDateTime, toHourMinute and
 * convertToIsoFormat let exceptions reach the caller. isIsoDateTime gates parsing in
 * convertToEpochSecond and in the range formatters, which reach formatLocalDateTime through
 * toDateLabel and toTimeLabel.
 */
package app.util

import org.threeten.bp.temporal.TemporalAdjusters
import android.annotation.SuppressLint
import com.zennoren.content.network.response.StoryResponse
import com.zennoren.content.network.response.TIMEZONE_SG
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.ResolverStyle
import org.threeten.bp.temporal.ChronoUnit

fun String.isIsoDateTime(): Boolean {
  // The whole string must match: a date, "T", a time to seconds, and an optional ±HH:MM offset;
  // fractional seconds or a trailing Z fail the match.
  return Regex("(\\d{4})-(\\d{2})-(\\d{2})T(\\d{2}):(\\d{2}):(\\d{2})(?:[+-](\\d{2}):(\\d{2}))?")
    .matches(input = this)
}

fun isToday(epochMillis: Long?): Boolean {
  epochMillis ?: return false

  // Compares calendar days in the device's default zone using java.time rather than threeten.
  return java.time.LocalDate.now() == java.time.Instant.ofEpochMilli(epochMillis)
    .atZone(java.time.ZoneId.systemDefault()).toLocalDate()
}

fun isWithin48Hours(epochSeconds: Long?): Boolean {
  // A null timestamp counts as within the window.
  epochSeconds ?: return true

  return try {
    // The duration is negative for a future timestamp, so any future time also returns true; a
    // failure is reported and also returns true.
    Duration.between(
      Instant.ofEpochSecond(epochSeconds),
      Instant.now()
    ) <= Duration.of(48, ChronoUnit.HOURS)
  } catch (exception: Exception) {
    reportException(exception)
    true
  }
}

fun toValidTime(value: String?): String? {
  value ?: return null

  if (value.isBlank()) return null

  return try {
    // STRICT with HH needs two digits from 00 to 23, so "9:30" and "24:00" return null while
    // "09:30" is returned unchanged.
    val pattern = DateTimeFormatter.ofPattern("HH:mm").withResolverStyle(ResolverStyle.STRICT)
    LocalTime.parse(value, pattern)
    value
  } catch (exception: Exception) {
    null
  }
}

fun parseLocalDate(stringDate: String, pattern: String): LocalDate? {
  return try {
    // The pattern must resolve to a full date; a failure is reported and returns null.
    LocalDate.parse(
      stringDate,
      DateTimeFormatter.ofPattern(pattern).withZone(TIMEZONE_SG)
    )
  } catch (exception: Exception) {
    reportException(exception)
    null
  }
}

fun parseLocalTime(stringTime: String, pattern: String): LocalTime? {
  return try {
    LocalTime.parse(
      stringTime,
      DateTimeFormatter.ofPattern(pattern).withZone(TIMEZONE_SG)
    )
  } catch (exception: Exception) {
    reportException(exception)
    null
  }
}

fun reformatDateTime(
  value: String?,
  fromPattern: String,
  toPattern: String
): String? {
  // An empty string, not null, marks both missing input and a failed parse, and
  // reformatWithFallback relies on that.
  if (value.isNullOrEmpty()) return ""

  return try {
    val time = LocalDateTime.parse(
      value,
      DateTimeFormatter.ofPattern(fromPattern).withZone(TIMEZONE_SG)
    )
    DateTimeFormatter.ofPattern(toPattern).withZone(TIMEZONE_SG).format(time)
  } catch (exception: Exception) {
    reportException(exception)
    ""
  }
}

fun reformatWithFallback(
  value: String?,
  fromPattern: String,
  alternativePattern: String,
  toPattern: String
): String? {
  if (value.isNullOrEmpty()) return ""

  val reformatDateTime1 = reformatDateTime(
    value = value,
    fromPattern = fromPattern,
    toPattern = toPattern
  )

  // Only an empty first result tries the alternative pattern, whose result is returned as is,
  // empty if it fails too.
  if (!reformatDateTime1.isNullOrEmpty()) return reformatDateTime1

  return reformatDateTime(
    value = value,
    fromPattern = alternativePattern,
    toPattern = toPattern
  )
}

fun String.formatDurationInMinutes(): String {
  if (this.isEmpty()) return ""

  // The string is read as seconds; toLong truncates fractions and toMinutes floors, so "150" gives
  // "2 mins" while "30" and "90" both give "1 min". Non-numeric input returns "".
  return this.toFloatOrNull()?.let { seconds ->
    val minutes = TimeUnit.SECONDS.toMinutes(seconds.toLong())
    if (minutes > 1) "$minutes mins" else "1 min"
  } ?: ""
}

fun String.convertToEpochSecond(): Long? {
  if (!isIsoDateTime()) return null

  return try {
    // ISO_LOCAL_DATE_TIME rejects an offset, so a string that passed the regex with one lands in
    // the catch and returns null.
    val time = LocalDateTime.parse(this, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    val calendar = Calendar.getInstance()
    // Calendar months are zero-based like Month.ordinal, and the wall time is read in the device's
    // default zone, not TIMEZONE_SG.
    calendar.set(time.year, time.month.ordinal, time.dayOfMonth, time.hour, time.minute, time.second)
    calendar.timeInMillis / 1000
  } catch (exception: Exception) {
    null
  }
}

/**
 * Null or non-numeric strings return null; the millisecond instant becomes a yyyyMMdd date in
 * TIMEZONE_SG.
 */
fun String?.toCompactDate() = this?.toLongOrNull()?.let { epochMilli ->
  val timezoneSg = TIMEZONE_SG
  return@let try {
    Instant.ofEpochMilli(epochMilli).atZone(timezoneSg).toLocalDate()
      .format(DateTimeFormatter.ofPattern("yyyyMMdd"))
  } catch (exception: Exception) {
    null
  }
}

fun String?.toCompactDateTime(zone: ZoneId): String {
  // Instant.parse is not guarded, so null or a non-instant string throws to the caller; the zone
  // decides which day the instant falls on.
  val zoned = Instant.parse(this).atZone(zone)
  val year = zoned.year.toString()
  val month = zoned.month.value.padTwoDigits()
  val day = zoned.dayOfMonth.padTwoDigits()
  return "$year$month$day"
}

fun String?.toHourMinute(zone: ZoneId): String {
  // Same unguarded parse as toCompactDateTime, giving a 24-hour hour and minute in the given zone.
  val zoned = Instant.parse(this).atZone(zone)
  val hour = zoned.hour.padTwoDigits()
  val minute = zoned.minute.padTwoDigits()
  return "$hour:$minute"
}

fun String.parseInstant(): Instant? {
  return try {
    Instant.parse(this)
  } catch (exception: Exception) {
    reportException(exception)
    null
  }
}

fun Instant.toOffsetDateTimeSg(): OffsetDateTime {
  // A fixed +08:00 offset with no daylight-saving rules.
  return OffsetDateTime.ofInstant(this, ZoneOffset.of("+8"))
}

fun String.toDateLabel(): String? {
  // The month name follows the default locale; the result is null when the string is not an ISO
  // local date-time.
  return formatLocalDateTime(this, "dd MMMM, yyyy")
}

fun String.toTimeLabel(): String? {
  // Gives a 12-hour time with a locale-dependent AM/PM marker, which normalizeAmPm can lowercase.
  return formatLocalDateTime(this, "hh:mm a")
}

fun String.normalizeAmPm(): String {
  return replace("AM", "am").replace("PM", "pm")
}

/** Parses "dd MMM yyyy hh:mma" and formats to "yyyy-MM-dd'T'HH:mm:ss" */
@SuppressLint("SimpleDateFormat")
fun convertToIsoFormat(value: String?): String? {
  // Both formats use the device default zone and locale, so the wall time carries over, e.g.
  // "07:13PM" becomes "19:13:00" with zero seconds; a ParseException on mismatched input is not
  // caught.
  val inputFormat: DateFormat = SimpleDateFormat("dd MMM yyyy hh:mma")
  val outputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

  return value?.let { inputFormat.parse(it) }?.let { outputFormat.format(it) }
}

fun Instant.formatInstant(pattern: String, zoneOffset: ZoneOffset = TIMEZONE_SG): String {
  return try {
    // Any Throwable, such as an invalid pattern, yields an empty string without reporting.
    DateTimeFormatter.ofPattern(pattern).withZone(zoneOffset).format(this)
  } catch (throwable: Throwable) {
    ""
  }
}

fun LocalDate.formatDate(pattern: String): String {
  return try {
    DateTimeFormatter.ofPattern(pattern).withZone(TIMEZONE_SG).format(this)
  } catch (exception: Exception) {
    reportException(exception)
    ""
  }
}

fun LocalTime.formatTime(pattern: String): String {
  try {
    // A failure is reported and falls through to the empty string below.
    return DateTimeFormatter.ofPattern(pattern).withZone(TIMEZONE_SG).format(this)
  } catch (exception: Exception) {
    reportException(exception)
  }
  return ""
}

/**
 * Returns (day label, "yyyy-MM-dd") pairs for Monday through Sunday of the current week in [zone].
 */
fun getWeekDates(zone: ZoneId = TIMEZONE_SG): List<Pair<String, String>> {
  return try {
    val today = LocalDate.now(zone)
    // previousOrSame and nextOrSame keep today when it already is Monday or Sunday, so the span is
    // always the seven days of the week containing today.
    val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
    val sunday = today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))

    val fullDateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    // The English locale keeps labels such as "Mon" whatever the device language.
    val dayLabelFormatter = DateTimeFormatter.ofPattern("EEE").withLocale(Locale.ENGLISH)

    // The sequence is endless; takeWhile stops after Sunday, giving seven pairs.
    generateSequence(monday, ::nextDay)
      .takeWhile { currentDay -> isNotAfter(sunday, currentDay) }
      .map { date -> toDayPair(fullDateFormatter, dayLabelFormatter, date) }
      .toList()
  } catch (exception: Exception) {
    // An empty list signals a failure.
    emptyList()
  }
}

private fun nextDay(date: LocalDate): LocalDate = date.plusDays(1)

private fun isNotAfter(sunday: LocalDate, currentDay: LocalDate): Boolean {
  return !currentDay.isAfter(sunday)
}

private fun toDayPair(
  fullDateFormatter: DateTimeFormatter,
  dayLabelFormatter: DateTimeFormatter,
  date: LocalDate
): Pair<String, String> {
  val isoDate = date.format(fullDateFormatter)
  val dayLabel = date.format(dayLabelFormatter)
  // Label first, date second, e.g. "Tue" paired with that Tuesday's yyyy-MM-dd.
  return dayLabel to isoDate
}

/**
 * Formats either a single ISO datetime string, or a range string of
 * "start ISODATETIME - end ISODATETIME", to a human-friendly summit date range.
 */
fun String.formatDateRange(): String? {
  return when {
    // A whole ISO value is checked first, so only strings that are not one are split.
    isIsoDateTime() -> this.toDateLabel()
    contains(" - ") -> {
      // Splits at the first " - "; any later separator stays in end, which then fails the ISO
      // check and returns null.
      val start = substringBefore(" - ")
      val end = substringAfter(" - ")
      if (start.isIsoDateTime() && end.isIsoDateTime()) {
        StoryResponse.SummitDate(
          start.toDateLabel(),
          end.toDateLabel()
        ).toString()
      } else null
    }

    else -> null
  }
}

fun String.formatTimeRange(): String? {
  return when {
    // Mirrors formatDateRange, using hh:mm a labels and SummitTime.
    isIsoDateTime() -> this.toTimeLabel()
    contains(" - ") -> {
      val start = substringBefore(" - ")
      val end = substringAfter(" - ")
      if (start.isIsoDateTime() && end.isIsoDateTime()) {
        StoryResponse.SummitTime(
          start.toTimeLabel(),
          end.toTimeLabel()
        ).toString()
      } else null
    }

    else -> null
  }
}

fun formatEpochMillis(epochMillis: Long, pattern: String): String {
  // Uses formatInstant's default TIMEZONE_SG offset and returns "" for a bad pattern.
  return Instant.ofEpochMilli(epochMillis).formatInstant(pattern)
}

/**
 * Parses an ISO-8601 local date-time string and returns a formatted string.
 *
 * @param value   The input date string, in ISO-8601 local date-time format (e.g., "2024-08-02T19:13:15")
 * @param pattern The desired output format (e.g., "yyyy-MM-dd'T'HH:mm:ss")
 * @return Formatted date string in SG timezone, or null if parsing fails
 */
fun formatLocalDateTime(value: String?, pattern: String?): String? {
  return try {
    val formatter = DateTimeFormatter.ofPattern(pattern).withZone(TIMEZONE_SG)
    // A null or invalid pattern and an unparsable value all land in the catch, which returns null
    // without reporting.
    LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME).format(formatter)
  } catch (e: Exception) {
    null
  }
}

/**
 * @param pattern "ddMMyyyy"
 */
@SuppressLint("SimpleDateFormat")
fun formatNow(pattern: String = "ddMMyyyy"): String {
  // Uses the device default zone and locale, unlike the SG-based helpers.
  return SimpleDateFormat(pattern).format(Date())
}

fun nowSgLocalDateTime(): LocalDateTime {
  // ZoneId.of("+8") is a fixed offset, so this is the wall time at +08:00 whatever the device
  // zone.
  return LocalDateTime.now(ZoneId.of("+8"))
}

fun nowEpochMillisSg(): Long {
  val now = nowSgLocalDateTime()
  val offset = ZoneOffset.of("+8")
  // Removing the same +8 offset that produced the wall time cancels it, so the result equals the
  // current epoch millis.
  return now.toInstant(offset).toEpochMilli()
}

/** The current time in whole seconds since the epoch, the unit of a hero media's start and end times. */
fun currentTimeSeconds(): Long = System.currentTimeMillis() / 1000
