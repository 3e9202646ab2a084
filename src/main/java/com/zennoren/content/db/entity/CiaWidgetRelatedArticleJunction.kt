/*
 * Join row linking a widget to a related article, with both ids forming the composite key so each
 * pair is stored once.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = CiaWidgetRelatedArticleJunction.TABLE_NAME,
    primaryKeys = [CiaWidgetRelatedArticleJunction.COL_WIDGET_ID, CiaWidgetRelatedArticleJunction.COL_RELATED_ARTICLE_ID]
)
data class CiaWidgetRelatedArticleJunction(
    @ColumnInfo(name = COL_WIDGET_ID) val ciaWidgetMobileWidgetId: String,
    @ColumnInfo(name = COL_RELATED_ARTICLE_ID) val relatedArticleId: String,
    @ColumnInfo(name = COL_ORDER) val rank: Int,
) {
    companion object {
        const val TABLE_NAME = "widget_related_article"
        const val COL_WIDGET_ID = "mobile_widget_id"
        /**
         * The article id column is named id, and CiaWidgetWithDetails matches on this constant.
         */
        const val COL_RELATED_ARTICLE_ID = "id"
        /**
         * order is an SQL keyword, so hand-written queries must quote this column.
         */
        const val COL_ORDER = "order"
    }
}
