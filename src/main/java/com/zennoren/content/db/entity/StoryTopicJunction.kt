/*
 * Room join table linking stories to topics, one row per pair, with cascading deletes from both
 * the story side and the topic side.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * topic_id is indexed alone because story_id already leads the primary key index.
 */
@Entity(
    tableName = StoryTopicJunction.TABLE_NAME,
    primaryKeys = [
        StoryTopicJunction.COLUMN_STORY_ID,
        StoryTopicJunction.COLUMN_TOPIC_ID,
    ],
    foreignKeys = [
        ForeignKey(
            entity = StoryEntity::class,
            parentColumns = [StoryEntity.COLUMN_ID],
            childColumns = [StoryTopicJunction.COLUMN_STORY_ID],
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = TopicEntity::class,
            parentColumns = [TopicEntity.COLUMN_ID],
            childColumns = [StoryTopicJunction.COLUMN_TOPIC_ID],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [Index(value = [StoryTopicJunction.COLUMN_TOPIC_ID])]
)
/**
 * The property named categoryId is stored in topic_id and holds a TopicEntity id.
 * StoryWithDetailsEntity reads topics through this table.
 */
data class StoryTopicJunction(
    @ColumnInfo(name = COLUMN_STORY_ID) val storyId: String,
    @ColumnInfo(name = COLUMN_TOPIC_ID) val categoryId: String,
) {

    companion object {
        const val TABLE_NAME = "story_topic"
        const val COLUMN_STORY_ID = "story_id"
        const val COLUMN_TOPIC_ID = "topic_id"
    }
}
