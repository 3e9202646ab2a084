/*
 * Room join table linking stories and authors many to many, one row per pair, and
 * StoryWithDetailsEntity reads a story's authors through it. Both columns are cascading foreign
 * keys, so deleting a story or an author also deletes its links.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The composite primary key blocks a repeated story and author pair. Inserting an id that is
 * missing from its parent table fails the foreign key check.
 */
@Entity(
    tableName = StoryAuthorJunction.TABLE_NAME,
    primaryKeys = [
        StoryAuthorJunction.COLUMN_STORY_ID,
        StoryAuthorJunction.COLUMN_AUTHOR_ID,
    ],
    foreignKeys = [
        ForeignKey(
            entity = StoryEntity::class,
            parentColumns = [StoryEntity.COLUMN_ID],
            childColumns = [StoryAuthorJunction.COLUMN_STORY_ID],
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = AuthorEntity::class,
            parentColumns = [AuthorEntity.COLUMN_ID],
            childColumns = [StoryAuthorJunction.COLUMN_AUTHOR_ID],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [
        Index(value = [StoryAuthorJunction.COLUMN_STORY_ID]),
        Index(value = [StoryAuthorJunction.COLUMN_AUTHOR_ID]),
    ],
)
data class StoryAuthorJunction(
    @ColumnInfo(name = COLUMN_STORY_ID) val storyId: String,
    @ColumnInfo(name = COLUMN_AUTHOR_ID) val authorId: String,
) {

    companion object {
        const val TABLE_NAME = "story_author"
        const val COLUMN_STORY_ID = "story_id"
        const val COLUMN_AUTHOR_ID = "author_id"
    }
}
