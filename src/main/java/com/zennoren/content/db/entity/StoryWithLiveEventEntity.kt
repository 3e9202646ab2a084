/*
 * Room builds this result for a DAO query. It loads one story row, then fills each list or field
 * with rows whose story-id column matches that story's id.
 */
package com.zennoren.content.db.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * With no matching gallery row, imageGallery stays null, and both lists stay empty.
 */
data class StoryWithLiveEventEntity(
    @Embedded
    val storyEntity: StoryEntity,
    @Relation(
        parentColumn = StoryEntity.COL_ID,
        entityColumn = LiveEventEntity.COLUMN_SOURCE
    )
    val liveEvents: List<LiveEventEntity> = listOf(),
    @Relation(
        parentColumn = StoryEntity.COL_ID,
        entityColumn = LandingStoryGalleryEntity.COL_STORY_ID
    )
    val imageGallery: LandingStoryGalleryEntity? = null,
    @Relation(
        parentColumn = StoryEntity.COL_ID,
        entityColumn = LanvoBexEntity.COL_STORY_ID
    )
    val visualStories: List<LanvoBexEntity> = listOf()
)
