/*
 * Room join table linking stories and categories many to many, and StoryWithDetailsEntity reads
 * categories through it. Deleting either side cascades to its link rows.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Only category_id gets its own index because story_id already leads the composite primary key,
 * whose index serves lookups and cascades by story. A repeated story and category pair violates
 * that key.
 */
@Entity(
    tableName = StoryCategoryJunction.TABLE_NAME,
    primaryKeys = [
        StoryCategoryJunction.COLUMN_STORY_ID,
        StoryCategoryJunction.COLUMN_CATEGORY_ID,
    ],
    foreignKeys = [
        ForeignKey(
            entity = StoryEntity::class,
            parentColumns = [StoryEntity.COLUMN_ID],
            childColumns = [StoryCategoryJunction.COLUMN_STORY_ID],
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = CategoryEntity::class,
            parentColumns = [CategoryEntity.COLUMN_ID],
            childColumns = [StoryCategoryJunction.COLUMN_CATEGORY_ID],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index(value = [StoryCategoryJunction.COLUMN_CATEGORY_ID])]
)
data class StoryCategoryJunction(
    @ColumnInfo(name = COLUMN_STORY_ID) val storyId: String,
    @ColumnInfo(name = COLUMN_CATEGORY_ID) val categoryId: String,
) {

    companion object {
        const val TABLE_NAME = "story_category"
        const val COLUMN_STORY_ID = "story_id"
        const val COLUMN_CATEGORY_ID = "category_id"
    }
}
