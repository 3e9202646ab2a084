/*
 * Room entity joining a component to a related article. It is keyed on both ids, so a given pair
 * is stored once, and it carries an integer order column.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = ComponentRelatedArticleJunction.TABLE_NAME, primaryKeys = [ComponentRelatedArticleJunction.COL_COMPONENT_ID, ComponentRelatedArticleJunction.COL_RELATED_ARTICLE_ID])
data class ComponentRelatedArticleJunction(
    @ColumnInfo(name = COL_COMPONENT_ID) val componentId: String,
    @ColumnInfo(name = COL_RELATED_ARTICLE_ID) val relatedArticleId: String,
    @ColumnInfo(name = COL_ORDER) val order: Int,
) {
    companion object {
        const val TABLE_NAME = "component_related_article"
        const val COL_COMPONENT_ID = "component_id"
        const val COL_RELATED_ARTICLE_ID = "related_article_id"
        /**
         * Uses the same underscored name as the program junction's order column, because plain
         * order is an SQL reserved word.
         */
        const val COL_ORDER = "_order"
    }
}
