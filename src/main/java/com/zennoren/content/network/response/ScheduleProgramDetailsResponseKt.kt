/*
 * Defines a fixed UTC+8 offset and maps a Programme to a Program.
 */
package com.zennoren.content.network.response

import com.zennoren.content.model.Program
import org.threeten.bp.ZoneOffset

val TIMEZONE_SG: ZoneOffset = ZoneOffset.ofHours(8)

/**
 * Arguments are positional, so their order must match Program's constructor.
 */
fun Programme.toProgram() = Program(
    guid,
    scheduleDate,
    startTime,
    duration,
    type,
    title,
    episode,
    description,
    artistes,
    masterRefKey,
)
