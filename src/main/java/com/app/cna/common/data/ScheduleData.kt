/*
 * Finds the schedule entry that is on air now. Each entry's start is converted to local time and
 * parsed, and entries starting today are checked by Utils. The first match is flagged and
 * returned, and getOnAirTitle exposes its title.
 */
package com.app.cna.common.data

import android.text.format.DateUtils
import com.app.cna.common.utils.Utils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Overwrites startDateTime on each entry it visits and stops at the first match, so later entries
 * are left untouched.
 */
fun List<ScheduleProgrammeData>.getOnAirProgramme(): ScheduleProgrammeData? {
    try {
        for (data in this) {
            val scheduledDate = data.scheduledDate.orEmpty()
            val startTime = data.startTime.orEmpty()
            val timeZone = data.timeZone.orEmpty()
            data.startDateTime = Utils.convertStartTimeToLocalTime(scheduledDate, startTime, timeZone)
            // If Utils returns a string in another format, parse throws and the whole search
            // returns null.
            val startDateTimeMillis = SimpleDateFormat("EEE MMM dd hh:mm:ss aaa zzz yyyy", Locale.getDefault()).parse(data.startDateTime)?.time

            if (startDateTimeMillis != null && DateUtils.isToday(startDateTimeMillis)) {
                // A null field skips only this entry rather than ending the search.
                val isOnAir = Utils.checkIfOnAirProgramme(
                    startTime = data.startTime ?: continue,
                    duration = data.duration ?: continue,
                    startDateTime = data.startDateTime,
                    scheduledDate = data.scheduledDate ?: continue,
                    title = data.title ?: continue,
                    timeZone = data.timeZone ?: continue
                )
                if (isOnAir == true) {
                    data.isOnAir = true
                    return data
                }
            }
        }
    } catch (e: Exception) {
        // Unparseable schedule data is treated as having no programme on air
    }
    return null
}

/**
 * Only the first listing is searched, and a missing entry or title gives an empty string.
 */
fun TVScheduleData.getOnAirTitle(): String {
    tvListings.firstOrNull()?.programmes?.let { programmes ->
        programmes.getOnAirProgramme()?.let { program ->
            program.title?.let { title ->
                return title
            }
        }
    }
    return ""
}
