/*
 * Maps a ComponentDiscoverWidgetJunction to the two key columns of the component_discover_widget
 * link table and writes it as an insert-or-replace row.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.entity.ComponentDiscoverWidgetJunction

class ComponentDiscoverWidgetJunctionInsertionAdapter : EntityInsertAdapter<ComponentDiscoverWidgetJunction>() {
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `component_discover_widget` (`component_id`,`discover_widget_id`) VALUES (?,?)"

    public override fun bind(statement: SQLiteStatement, entity: ComponentDiscoverWidgetJunction) {
        statement.bindText(1, entity.componentId)
        // The entity's storyId fills the discover_widget_id column, the second placeholder.
        statement.bindText(2, entity.storyId)
    }
}
