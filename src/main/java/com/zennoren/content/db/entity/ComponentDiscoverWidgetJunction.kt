/*
 * Join table linking a component to a discover widget, with the id pair as the composite primary
 * key. The storyId property holds the discover widget id and is stored in discover_widget_id.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = ComponentDiscoverWidgetJunction.TABLE_NAME, primaryKeys = [ComponentDiscoverWidgetJunction.COL_COMPONENT_ID, ComponentDiscoverWidgetJunction.COL_DISCOVER_WIDGET_ID])
data class ComponentDiscoverWidgetJunction(
    @ColumnInfo(name = COL_COMPONENT_ID) val componentId: String,
    @ColumnInfo(name = COL_DISCOVER_WIDGET_ID) val storyId: String,
) {
    companion object {
        const val TABLE_NAME = "component_discover_widget"
        const val COL_COMPONENT_ID = "component_id"
        const val COL_DISCOVER_WIDGET_ID = "discover_widget_id"
    }
}
