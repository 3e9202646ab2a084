package com.zennoren.content.repository

import com.zennoren.content.db.entity.ProgramEntity
import com.zennoren.content.db.entity.toTimeZone
import com.zennoren.content.mapper.toProgram
import com.zennoren.content.model.Program
import app.util.parseLocalDate
import com.zennoren.util.parseTimeOfDayToSeconds
import com.zennoren.util.parseTimeToSeconds
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/**
 * Returns only the entities active on their schedule date, mapped to Program in input order. An
 * empty list gives an empty result.
 */
internal fun fullScheduleProgramsForFile(
    entities: List<ProgramEntity>,
    programFile: String
): List<Program> {

    // Keeps the programs whose schedule matches, using the time zone derived from the program file
    val filteredList = entities.filter { entity ->
        isActiveOnDate(
            scheduleDate = entity.scheduleDate,
            startTime = entity.startTime,
            duration = entity.duration,
            zoneOffset = programFile.toTimeZone()
        )
    }
    return filteredList.map { it.toProgram() }
}

/**
 * True when the programme ends today or later in [zoneOffset], so today's whole schedule stays and
 * overnight programmes from the day before stay until they end. [scheduleDate] is yyyyMMdd,
 * [startTime] HH:mm and [duration] HHmm; missing or malformed values give false.
 */
private fun isActiveOnDate(
    scheduleDate: String?,
    startTime: String?,
    duration: String?,
    zoneOffset: ZoneOffset
): Boolean = try {
    val date = scheduleDate?.let { parseLocalDate(it, "yyyyMMdd") }
    val startSec = parseTimeOfDayToSeconds(startTime)
    val durationSec = parseTimeToSeconds(duration)
    if (date == null || startSec == null || durationSec == null) {
        false
    } else {
        val end = date.atStartOfDay().plusSeconds((startSec + durationSec).toLong())
        !end.toLocalDate().isBefore(LocalDate.now(zoneOffset))
    }
} catch (e: Exception) {
    false
}
