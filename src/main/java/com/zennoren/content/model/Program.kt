/*
 * Holds one programme schedule entry with its raw date and time strings and formats them for
 * display. Each formatter returns an empty string when the inputs it needs are null or empty.
 */
package com.zennoren.content.model

import app.util.formatDate
import app.util.formatTime
import app.util.parseLocalDate
import app.util.parseLocalTime
import java.util.Locale

data class Program(
    val id: String,
    val scheduleDate: String?,
    val startTime: String?,
    val duration: String?,
    val type: String?,
    val title: String?,
    val episode: String?,
    val description: String?,
    val artistes: String?,
    val masterRefKey: String?
) {
    fun getFirstTimeProgram(): String {
        // Both parts are required: scheduleDate in yyyyMMdd form and startTime in HH:mm form.
        if (scheduleDate.isNullOrEmpty() || startTime.isNullOrEmpty()) {
            return ""
        }

        val parsedDate = parseLocalDate(scheduleDate, "yyyyMMdd")
        val parsedTime = parseLocalTime(startTime, "HH:mm")

        val formattedDate = parsedDate?.let { it.formatDate("dd MMM yyyy") }
        // Uppercasing uses the default locale; for example, "14:30" becomes "02:30 PM".
        val formattedTime = parsedTime?.let { it.formatTime("hh:mm a") }
            ?.uppercase(Locale.getDefault())

        return "$formattedDate $formattedTime"
    }

    fun getNormalTime(): String {
        if (startTime.isNullOrEmpty()) {
            return ""
        }
        val parsedTime = parseLocalTime(startTime, "HH:mm")
        // A failed parse also gives an empty string; for example, "14:30" gives "02:30pm", with no
        // space.
        return parsedTime?.let { it.formatTime("hh:mma") }?.lowercase() ?: ""
    }

    fun getSecondTimeProgram(): String {
        if (startTime.isNullOrEmpty()) {
            return ""
        }
        val parsedTime = parseLocalTime(startTime, "HH:mm")
        val formattedTime = parsedTime?.let { it.formatTime("hh:mma") }
        // Uses the same 12-hour format as getNormalTime, but after the "Up Next at" prefix.
        return "Up Next at ${formattedTime?.lowercase()}"
    }
}
