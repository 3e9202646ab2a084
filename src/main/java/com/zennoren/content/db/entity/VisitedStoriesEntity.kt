/*
 * Records that a story id was visited and when. The id is the primary key, so a story appears only
 * once.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Built in code, timestamp is the creation time in milliseconds. The schema default of 1 applies
 * only to SQL inserts that omit it.
 */
@Entity(tableName = VisitedStoriesEntity.TABLE_NAME)
data class VisitedStoriesEntity(
    @PrimaryKey
    @ColumnInfo(name = COL_ID)
    val id: String,
    @ColumnInfo(name = COL_TIMESTAMP, defaultValue = "1")
    val timestamp: Long = System.currentTimeMillis()
) {
    companion object {
        const val TABLE_NAME = "visited_stories"
        const val COL_ID = "id"
        const val COL_TIMESTAMP = "timestamp"
    }
}
