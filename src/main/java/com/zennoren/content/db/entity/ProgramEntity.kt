/*
 * Room table of programme rows keyed by a non-null guid string. Every other column is a nullable
 * string, so schedule date, start time and duration are stored as text and nothing here parses or
 * checks them.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ProgramEntity.TABLE_NAME)
data class ProgramEntity(
    @PrimaryKey
    @ColumnInfo(name = COL_ID)
    val guid: String,
    @ColumnInfo(name = COL_SCHEDULE_DATE)
    val scheduleDate: String?,
    @ColumnInfo(name = COL_START_TIME)
    val startTime: String?,
    @ColumnInfo(name = COL_DURATION)
    val duration: String?,
    @ColumnInfo(name = COL_TYPE)
    val type: String?,
    @ColumnInfo(name = COL_TITLE)
    val title: String?,
    @ColumnInfo(name = COL_EPISODE)
    val episode: String?,
    @ColumnInfo(name = COL_DESCRIPTION)
    val description: String?,
    @ColumnInfo(name = COL_ARTISTES)
    val artistes: String?,
    @ColumnInfo(name = COL_MASTER_REF_KEY)
    val masterRefKey: String?,
    @ColumnInfo(name = COL_PROGRAM_FILE)
    val programFile: String?,
) {
    /**
     * The column names are constants so that queries can name them. Their styles differ:
     * schedule_date is snake case, while startTime, masterRefKey and programFile keep camel case.
     * SQL must use these exact spellings, and renaming one changes the table schema.
     */
    companion object {
        const val TABLE_NAME = "program"
        const val COL_ID = "guid"
        const val COL_SCHEDULE_DATE = "schedule_date"
        const val COL_START_TIME = "startTime"
        const val COL_DURATION = "duration"
        const val COL_TYPE = "type"
        const val COL_TITLE = "title"
        const val COL_EPISODE = "episode"
        const val COL_DESCRIPTION = "description"
        const val COL_ARTISTES = "artistes"
        const val COL_MASTER_REF_KEY = "masterRefKey"
        const val COL_PROGRAM_FILE = "programFile"
    }
}
