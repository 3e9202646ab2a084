package com.zennoren.util

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Clock-style label for a number of seconds: 65 gives "01:05", 3725 gives "1:02:05". Null or
 * negative input gives "00:00".
 */
fun formatSeconds(seconds: Int?): String {
    val total = (seconds ?: 0).coerceAtLeast(0)
    val hours = total / 3600
    val minutes = (total % 3600) / 60
    val secs = total % 60
    return if (hours > 0) {
        String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
    } else {
        String.format(Locale.US, "%02d:%02d", minutes, secs)
    }
}

/**
 * Same label as [formatSeconds] for a length in milliseconds.
 */
fun formatMillis(millis: Long): String = formatSeconds(TimeUnit.MILLISECONDS.toSeconds(millis).toInt())
