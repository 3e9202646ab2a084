/*
 * Converts a parsed Schedule into the app's Program model and defines a zero-offset constant; the
 * JVM name pins the generated class name that Java callers see.
 */
@file:JvmName("USScheduleProgramDetailsResponseKt")

package com.zennoren.content.network.response

import com.zennoren.content.model.Program
import com.zennoren.util.formatHoursMinutes

import org.threeten.bp.ZoneOffset

/**
 * An offset of zero hours, the same as UTC.
 */
val TIMEZONE_US: ZoneOffset = ZoneOffset.ofHours(0)

fun Schedule.toProgram(): Program {
    // title falls back to episodeTitle when it is null, duration goes through formatHoursMinutes,
    // and artistes is always null.
    return Program(
            id = id,
            scheduleDate = originDate,
            startTime = scheduleStartTime,
            duration = formatHoursMinutes(duration),
            type = programType,
            title = title ?: episodeTitle,
            description = episodeTitle,
            episode = shortDescription,
            artistes = null,
            masterRefKey = "masterRefKey"
    )
}
