package com.zennoren.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.threeten.bp.Clock
import org.threeten.bp.Instant

/**
 * Ticks with this clock's time: first after [initialDelay], then every [period] (milliseconds), for as long as it
 * is collected (ScheduleProgramViewModel re-reads its programme file on each tick).
 */
fun Clock.autoRefreshFlow(initialDelay: Long, period: Long): Flow<Instant> = flow {
    delay(initialDelay)
    while (true) {
        emit(instant())
        delay(period)
    }
}
