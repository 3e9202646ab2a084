/*
 * Room join table linking stories to LanvoBexEntity rows, whose table and column names say visual
 * story. Deleting either side cascades to the link.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Each story and frame pair can appear only once. The frame column is indexed separately because
 * story_id already leads the primary key index.
 */
@Entity(
    tableName = StoryLanvoBexJunction.TABLE_NAME,
    primaryKeys = [
        StoryLanvoBexJunction.COLUMN_STORY_ID,
        StoryLanvoBexJunction.COLUMN_VISUAL_STORY_FRAME_ID,
    ],
    foreignKeys = [
        ForeignKey(
            entity = StoryEntity::class,
            parentColumns = [StoryEntity.COLUMN_ID],
            childColumns = [StoryLanvoBexJunction.COLUMN_STORY_ID],
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = LanvoBexEntity::class,
            parentColumns = [LanvoBexEntity.COLUMN_ID],
            childColumns = [StoryLanvoBexJunction.COLUMN_VISUAL_STORY_FRAME_ID],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index(value = [StoryLanvoBexJunction.COLUMN_VISUAL_STORY_FRAME_ID])]
)
data class StoryLanvoBexJunction(
    @ColumnInfo(name = COLUMN_STORY_ID) val storyId: String,
    @ColumnInfo(name = COLUMN_VISUAL_STORY_FRAME_ID) val lanvoBexFrameId: String,
) {

    /**
     * These names make up the stored schema, so changing them alters the table Room expects and
     * needs a database migration.
     */
    companion object {
        const val TABLE_NAME = "story_visual_story"
        const val COLUMN_STORY_ID = "story_id"
        const val COLUMN_VISUAL_STORY_FRAME_ID = "visual_story_frame_id"
    }
}
