package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Melsadex rows are keyed by URL, so the link stores the URL itself. Each story and URL pair appears
 * only once, and it is removed when the story or that Melsadex row is deleted.
 */
@Entity(
    tableName = StoryMelsadexJunction.TABLE_NAME,
    primaryKeys = [
        StoryMelsadexJunction.COL_STORY_ID,
        StoryMelsadexJunction.COL_MELSADEX_URL
    ],
    foreignKeys = [
        ForeignKey(
            entity = StoryEntity::class,
            parentColumns = [StoryEntity.COLUMN_ID],
            childColumns = [StoryMelsadexJunction.COL_STORY_ID],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = MelsadexEntity::class,
            parentColumns = [MelsadexEntity.COL_URL],
            childColumns = [StoryMelsadexJunction.COL_MELSADEX_URL],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = [StoryMelsadexJunction.COL_MELSADEX_URL])]
)
data class StoryMelsadexJunction(
    @ColumnInfo(name = COL_STORY_ID) val storyId: String,
    @ColumnInfo(name = COL_MELSADEX_URL) val melsadexUrl: String,
) {
    companion object {
        const val TABLE_NAME = "story_melsadex"
        const val COL_STORY_ID = "story_id"
        const val COL_MELSADEX_URL = "melsadex_url"
    }
}
