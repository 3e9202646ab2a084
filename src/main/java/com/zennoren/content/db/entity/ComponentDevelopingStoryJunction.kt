/*
 * Join table linking a component to a developing story. The two ids form the composite primary
 * key, so each pairing is stored at most once, and the table has no ordering column.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = ComponentDevelopingStoryJunction.TABLE_NAME, primaryKeys = [ComponentDevelopingStoryJunction.COL_COMPONENT_ID, ComponentDevelopingStoryJunction.COL_STORY_ID])
data class ComponentDevelopingStoryJunction(
    @ColumnInfo(name = COL_COMPONENT_ID) val componentId: String,
    @ColumnInfo(name = COL_STORY_ID) val storyId: String,
) {
    companion object {
        const val TABLE_NAME = "component_developing_story"
        const val COL_COMPONENT_ID = "component_id"
        const val COL_STORY_ID = "story_id"
    }
}
