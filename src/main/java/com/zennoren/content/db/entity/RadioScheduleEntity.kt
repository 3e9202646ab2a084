/*
 * Room table of radio schedules keyed by program file, with a channel and three list columns.
 * Weekdays nest one level deeper than the weekend: each weekday entry groups its own programme
 * list under a day name, while Saturday and Sunday hold programmes directly. Room cannot store
 * lists as columns by itself, so these columns need type converters registered on the database.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = RadioScheduleEntity.TABLE_NAME)
data class RadioScheduleEntity(
    @PrimaryKey @ColumnInfo(name = COL_PROGRAM_FILE) val programFile: String,
    @ColumnInfo(name = COL_CHANNEL) val channel: String?,
    @ColumnInfo(name = COL_WEEKDAYS) val weekdays: List<RadioDayScheduleEntity>?,
    @ColumnInfo(name = COL_SATURDAY) val saturday: List<RadioDayScheduleEntity.RadioProgrammeEntity>?,
    @ColumnInfo(name = COL_SUNDAY) val sunday: List<RadioDayScheduleEntity.RadioProgrammeEntity>?
) {
    companion object {
        const val TABLE_NAME = "radio_schedule"
        const val COL_PROGRAM_FILE = "program_file"
        const val COL_CHANNEL = "channel"
        const val COL_WEEKDAYS = "weekdays"
        const val COL_SATURDAY = "saturday"
        const val COL_SUNDAY = "sunday"
    }

    /**
     * SerializedName fixes the JSON keys Gson uses, so Kotlin properties can be renamed without
     * changing the stored format. Sch_day and programmes differ from the property names.
     */
    data class RadioDayScheduleEntity(
        @SerializedName("Sch_day") val schDay: String?,
        @SerializedName("programmes") val program: List<RadioProgrammeEntity>?
    ) {
        /**
         * All fields of a programme slot are nullable strings, so a key missing from the JSON is
         * left as null.
         */
        data class RadioProgrammeEntity(
            @SerializedName("startTime") val startTime: String?,
            @SerializedName("duration") val duration: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("description") val description: String?,
            @SerializedName("image") val image: String?,
            @SerializedName("viewMorePath") val viewMorePath: String?,
            @SerializedName("tid") val tid: String?
        )
    }
}
