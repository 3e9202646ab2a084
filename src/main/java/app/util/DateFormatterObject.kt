package app.util

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

/** Date helpers in the app's home time zone (Singapore, UTC+8). */
object DateFormatter {
    private val homeOffset: ZoneOffset = ZoneOffset.ofHours(8)

    fun toOffsetDateTime(instant: Instant): OffsetDateTime = instant.atOffset(homeOffset)

    fun nowLocalDateTime(): LocalDateTime = LocalDateTime.now(ZoneId.ofOffset("UTC", homeOffset))

    /** Now in epoch seconds (the unit of Story.Video.startTime). */
    fun now(): Long = Instant.now().epochSecond

    /** Null when [value] does not match [pattern]. */
    fun parseLocalDate(value: String, pattern: String): LocalDate? =
        runCatching { LocalDate.parse(value, org.threeten.bp.format.DateTimeFormatter.ofPattern(pattern)) }.getOrNull()
}
