/*
 * Room row for one breaking-news item, keyed by a string id, with an optional label, headline,
 * flag, story reference and start, end and change times. The Instant fields need a Room type
 * converter for the threeten Instant type in order to be stored.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import org.threeten.bp.Instant

@Entity(tableName = BreakingNewsEntity.TABLE_NAME, indices = [Index(value = [BreakingNewsEntity.COLUMN_ID])])
data class BreakingNewsEntity(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) val breakingUuid: String,
    @ColumnInfo(name = COLUMN_LABEL) val label: String?,
    @ColumnInfo(name = COLUMN_HEADLINE) val headline: String?,
    @ColumnInfo(name = COLUMN_CHANGED) val updatedDate: Instant?,
    @ColumnInfo(name = COLUMN_DISABLE) val status: Boolean?,
    @ColumnInfo(name = COLUMN_START) val startDate: Instant?,
    @ColumnInfo(name = COLUMN_END) val endDate: Instant?,
    @ColumnInfo(name = COLUMN_STORY_ID) val brief: String?,
    @ColumnInfo(name = COLUMN_TYPE) val attachedStory: String?,
) {
    /**
     * The table and column names are kept as constants so queries and index definitions can refer
     * to them without repeating the strings.
     */
    companion object {
        const val TABLE_NAME = "breaking_news"

        /**
         * Property and column names differ: label is stored in block_title, status in disable,
         * brief in story_id and attachedStory in type.
         */
        const val COLUMN_ID = "id"
        const val COLUMN_LABEL = "block_title"
        const val COLUMN_HEADLINE = "headline"
        const val COLUMN_CHANGED = "changed"
        const val COLUMN_DISABLE = "disable"
        const val COLUMN_START = "start"
        const val COLUMN_END = "end"
        const val COLUMN_STORY_ID = "story_id"
        const val COLUMN_TYPE = "type"
    }
}
