/*
 * Room join table placing mobile widgets into stories at numbered positions. Rows are removed when
 * the story or the widget is deleted.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Order belongs to the primary key, so one widget can sit in the same story several times at
 * different positions. Two rows still cannot share the same story, widget and position.
 */
@Entity(
    tableName = StoryCiaWidgetJunction.TABLE_NAME,
    primaryKeys = [
        StoryCiaWidgetJunction.COL_STORY_ID,
        StoryCiaWidgetJunction.COL_WIDGET_ID,
        StoryCiaWidgetJunction.COL_ORDER,
    ],
    foreignKeys = [
        ForeignKey(
            entity = StoryEntity::class,
            parentColumns = [StoryEntity.COLUMN_ID],
            childColumns = [StoryCiaWidgetJunction.COL_STORY_ID],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = CiaWidgetEntity::class,
            parentColumns = [CiaWidgetEntity.COLUMN_ID],
            childColumns = [StoryCiaWidgetJunction.COL_WIDGET_ID],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = [StoryCiaWidgetJunction.COL_WIDGET_ID])]
)
data class StoryCiaWidgetJunction(
    @ColumnInfo(name = COL_STORY_ID) val storyId: String,
    @ColumnInfo(name = COL_WIDGET_ID) val mobileWidgetId: String,
    @ColumnInfo(name = COL_ORDER) val order: Int,
) {
    companion object {
        const val TABLE_NAME = "story_cia_widget"
        const val COL_STORY_ID = "story_id"
        const val COL_WIDGET_ID = "mobile_widget_id"
        /**
         * Order is an SQL keyword, so hand-written queries that name this column must quote it.
         */
        const val COL_ORDER = "order"
    }
}
