/*
 * Defines the Room table for live events, one row per string id. Each row has a creation Instant,
 * a required source and an integer order, plus an optional title, url, content and key point.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.Instant

@Entity(tableName = LiveEventEntity.TABLE_NAME)
data class LiveEventEntity(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) val id: String,
    @ColumnInfo(name = COLUMN_TITLE) val title: String?,
    @ColumnInfo(name = COLUMN_CREATED) val created: Instant,
    @ColumnInfo(name = COLUMN_URL) val url: String?,
    @ColumnInfo(name = COLUMN_CONTENT) val content: String?,
    @ColumnInfo(name = COLUMN_KEY_POINT) val keyPoint: Int?,
    @ColumnInfo(name = COLUMN_SOURCE) val source: String,
    @ColumnInfo(name = COLUMN_ORDER) val order: Int,
) {
    companion object {
        const val TABLE_NAME = "live_event"

        const val COLUMN_ID = "id"
        const val COLUMN_TITLE = "title"
        const val COLUMN_CREATED = "created"
        const val COLUMN_URL = "url"
        const val COLUMN_CONTENT = "content"
        const val COLUMN_KEY_POINT = "key_point"
        const val COLUMN_SOURCE = "source"
        /**
         * The column is named _order because ORDER is an SQL keyword, so a bare column named order
         * would need quoting in every raw query.
         */
        const val COLUMN_ORDER = "_order"
    }
}
