/*
 * Defines a Room table that stores one Instant per string id; the id is the primary key, so each
 * id has at most one row.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.Instant

@Entity(tableName = LastCloseEntity.TABLE_NAME)
data class LastCloseEntity(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) val id: String,
    @ColumnInfo(name = COLUMN_LAST_CLOSE) val lastClose: Instant,
) {
    companion object {
        const val TABLE_NAME = "last_close"

        const val COLUMN_ID = "id"
        const val COLUMN_LAST_CLOSE = "last_close"
    }
}
