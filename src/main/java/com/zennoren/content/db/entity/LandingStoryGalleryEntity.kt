/*
 * Defines a Room table that stores one nullable gallery string per story id. shouldUpdateGallery
 * is left out of the table by @Ignore and defaults to false.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = LandingStoryGalleryEntity.TABLE_NAME)
data class LandingStoryGalleryEntity(
    @PrimaryKey
    @ColumnInfo(name = COL_STORY_ID, index = true)
    val storyId: String,
    @ColumnInfo(name = COL_GALLERY)
    val gallery: String?,
    @Ignore
    val shouldUpdateGallery: Boolean = false
) {
    /**
     * Gives Room a constructor with only the stored columns. Every row Room builds through it gets
     * shouldUpdateGallery set to false.
     */
    constructor(storyId: String, gallery: String?) : this(storyId, gallery, false)

    companion object {
        const val TABLE_NAME = "LANDING_STORY_GALLERY"
        const val COL_STORY_ID = "story_id"
        const val COL_GALLERY = "gallery"
    }
}
