/*
 * Room relation holder that loads one story row together with its categories, topics, authors,
 * live events, widgets, Melsadex rows and visual stories. Room runs the main query for the
 * embedded story, then one extra query per relation, and matches each list to the story by its id.
 * Six of the lists go through the join tables in this package, while live events match directly
 * where LiveEventEntity's source column equals the story id. Melsadex rows match by URL instead of
 * by a generated id.
 */
package com.zennoren.content.db.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class StoryWithDetailsEntity(
    @Embedded
    val storyEntity: StoryEntity,
    @Relation(
        entity = CategoryEntity::class,
        parentColumn = StoryEntity.COLUMN_ID,
        entityColumn = CategoryEntity.COLUMN_ID,
        associateBy = Junction(
            value = StoryCategoryJunction::class,
            parentColumn = StoryCategoryJunction.COLUMN_STORY_ID,
            entityColumn = StoryCategoryJunction.COLUMN_CATEGORY_ID,
        )
    )
    val categories: List<CategoryEntity> = listOf(),
    @Relation(
        entity = TopicEntity::class,
        parentColumn = StoryEntity.COLUMN_ID,
        entityColumn = TopicEntity.COLUMN_ID,
        associateBy = Junction(
            value = StoryTopicJunction::class,
            parentColumn = StoryTopicJunction.COLUMN_STORY_ID,
            entityColumn = StoryTopicJunction.COLUMN_TOPIC_ID,
        ),
    )
    val topics: List<TopicEntity> = listOf(),
    @Relation(
        entity = AuthorEntity::class,
        parentColumn = StoryEntity.COLUMN_ID,
        entityColumn = AuthorEntity.COLUMN_ID,
        associateBy = Junction(
            value = StoryAuthorJunction::class,
            parentColumn = StoryAuthorJunction.COLUMN_STORY_ID,
            entityColumn = StoryAuthorJunction.COLUMN_AUTHOR_ID,
        )
    )
    val authors: List<AuthorWithDetails> = listOf(),
    @Relation(
        entity = LiveEventEntity::class,
        parentColumn = StoryEntity.COLUMN_ID,
        entityColumn = LiveEventEntity.COLUMN_SOURCE,
    )
    val liveEvents: List<LiveEventEntity> = listOf(),
    @Relation(
        entity = CiaWidgetEntity::class,
        parentColumn = StoryEntity.COLUMN_ID,
        entityColumn = CiaWidgetEntity.COLUMN_ID,
        associateBy = Junction(
            value = StoryCiaWidgetJunction::class,
            parentColumn = StoryCiaWidgetJunction.COL_STORY_ID,
            entityColumn = StoryCiaWidgetJunction.COL_WIDGET_ID,
        )
    )
    val ciaWidgets: List<CiaWidgetWithDetails> = emptyList(),
    @Relation(
        entity = MelsadexEntity::class,
        parentColumn = StoryEntity.COLUMN_ID,
        entityColumn = MelsadexEntity.COL_URL,
        associateBy = Junction(
            value = StoryMelsadexJunction::class,
            parentColumn = StoryMelsadexJunction.COL_STORY_ID,
            entityColumn = StoryMelsadexJunction.COL_MELSADEX_URL,
        )
    )
    val melsadex: List<MelsadexEntity> = emptyList(),
    @Relation(
        entity = LanvoBexEntity::class,
        parentColumn = StoryEntity.COLUMN_ID,
        entityColumn = LanvoBexEntity.COLUMN_ID,
        associateBy = Junction(
            value = StoryLanvoBexJunction::class,
            parentColumn = StoryLanvoBexJunction.COLUMN_STORY_ID,
            entityColumn = StoryLanvoBexJunction.COLUMN_VISUAL_STORY_FRAME_ID
        )
    )
    val visualStories: List<LanvoBexEntity> = emptyList(),
)
