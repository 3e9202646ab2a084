/*
 * Room entity linking components to story ids, one row per component–story pair, which the
 * two-column key keeps unique.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Only component_id is a foreign key: rows are removed when their component is deleted, while
 * story_id has no constraint here and may hold any string.
 */
@Entity(tableName = ComponentStoryJunction.TABLE_NAME,
    foreignKeys = [
        ForeignKey(entity = ComponentEntity::class, parentColumns = [ComponentEntity.COL_ID], childColumns = [ComponentStoryJunction.COL_COMPONENT_ID], onDelete = ForeignKey.CASCADE)],
    primaryKeys = [ComponentStoryJunction.COL_COMPONENT_ID, ComponentStoryJunction.COL_STORY_ID]
)
data class ComponentStoryJunction(
    @ColumnInfo(name = COL_COMPONENT_ID)
    val componentId: String,
    @ColumnInfo(name = COL_STORY_ID)
    val storyId: String
) {
    companion object {
        const val TABLE_NAME = "component_story"
        const val COL_COMPONENT_ID = "component_id"
        const val COL_STORY_ID = "story_id"
    }
}
