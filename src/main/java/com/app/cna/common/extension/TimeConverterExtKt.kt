/*
 * Formats millisecond durations as zero-padded clock strings for display.
 */
package com.app.cna.common.extension

import java.util.concurrent.TimeUnit

fun Long.milliSecondsToTime(totalDuration: Long): String {
    // The receiver is elapsed time and the result is the time remaining. For example,
    // 5000L.milliSecondsToTime(3_725_000) leaves 3,720,000 ms, which is 01:02:00.
    val milliSecond = totalDuration - this
    val hours = TimeUnit.MILLISECONDS.toHours(milliSecond)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(milliSecond) % 60
    val seconds = TimeUnit.MILLISECONDS.toSeconds(milliSecond) % 60

    // Hours appear only when at least one full hour remains; 90,000 ms gives 01:30.
    return if (hours > 0)
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    else
        String.format("%02d:%02d", minutes, seconds)
}

/**
 * Keeps only the seconds within the minute, so 125,000 ms gives 05.
 */
fun milliSecondsToSec(totalDuration: Long): String {
    return String.format(
        "%02d",
        TimeUnit.MILLISECONDS.toSeconds(totalDuration) % 60
    )
}
