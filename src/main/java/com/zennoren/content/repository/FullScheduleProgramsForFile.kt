package com.zennoren.content.repository

import com.zennoren.content.db.entity.ProgramEntity
import com.zennoren.content.db.entity.toTimeZone
import com.zennoren.content.mapper.toProgram
import com.zennoren.content.model.Program
import com.zennoren.util.isActiveOnDate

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
