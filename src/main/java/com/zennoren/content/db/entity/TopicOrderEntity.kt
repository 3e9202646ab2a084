/*
 * Stores a sort position for each topic id. The id is the primary key, so each topic has at most
 * one order row.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = TopicOrderEntity.TABLE_NAME)
data class TopicOrderEntity(
    @PrimaryKey
    @ColumnInfo(name = COL_ID)
    val topicId: String,
    @ColumnInfo(name = COL_ORDER)
    val order: Int
) {
    companion object {
        const val TABLE_NAME = "topic_order"
        const val COL_ID = "topic_id"
        /**
         * An underscore prefix is used because unquoted "order" is an SQL keyword.
         */
        const val COL_ORDER = "_order"
    }
}
