package com.zennoren.ui.main.video_details

import android.annotation.SuppressLint
import java.text.SimpleDateFormat

/**
 * Returns epoch millis in the default time zone, or 0 on failure.
 */
@SuppressLint("SimpleDateFormat")
fun parseDate(date: String): Long {
    return try {
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        formatter.parse(date)?.time ?: 0
    } catch (e: Exception) {
        0
    }
}

/** The rows call it on the release date itself. */
@JvmName("parseDateOf")
fun String.parseDate(): Long = parseDate(this)
