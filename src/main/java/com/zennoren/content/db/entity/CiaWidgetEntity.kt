/*
 * Room row for a widget keyed by its mobile widget id, with an optional title; its related
 * articles are linked through CiaWidgetRelatedArticleJunction.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = CiaWidgetEntity.TABLE_NAME)
data class CiaWidgetEntity(
    @PrimaryKey @ColumnInfo(name = COLUMN_ID) val mobileWidgetId: String,
    @ColumnInfo(name = COLUMN_TITLE) val widgetTitle: String?,
) {
    companion object {
        const val TABLE_NAME = "cia_widget"

        const val COLUMN_ID = "id"
        const val COLUMN_TITLE = "title"
    }
}
