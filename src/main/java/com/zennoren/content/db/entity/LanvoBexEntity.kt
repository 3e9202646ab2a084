/*
 * Room entity for the visual_story table. Each row is one frame, keyed by frameId, and storyId
 * links the frames of one story while order gives a frame's position. All descriptive columns may
 * be null.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = LanvoBexEntity.TABLE_NAME)
data class LanvoBexEntity(
    @PrimaryKey
    @ColumnInfo(name = COL_FRAME_ID)
    val frameId: String,
    @ColumnInfo(name = COL_STORY_ID)
    val storyId: String,
    @ColumnInfo(name = COL_TITLE)
    val title: String?,
    @ColumnInfo(name = COL_IMAGE_URL)
    val imageUrl: String?,
    @ColumnInfo(name = COL_MEDIA_LABEL)
    val mediaLabel: String?,
    @ColumnInfo(name = COL_DESCRIPTION)
    val description: String?,
    @ColumnInfo(name = COL_DATE_POSTED)
    val datePosted: String?,
    @ColumnInfo(name = COL_AUTHOR_CREDIT)
    val authorCredit: String?,
    @ColumnInfo(name = COL_CREDIT)
    val credit: String?,
    @ColumnInfo(name = COL_SHARE_URL)
    val shareUrl: String?,
    @ColumnInfo(name = COL_ORDER)
    val order: Int
) {
    companion object {
        const val TABLE_NAME = "visual_story"
        const val COL_FRAME_ID = "frame_id"
        /**
         * COLUMN_ID is an alias of frame_id, the primary key, so both names refer to the same
         * column.
         */
        const val COLUMN_ID = COL_FRAME_ID
        const val COL_STORY_ID = "story_id"
        const val COL_TITLE = "title"
        const val COL_IMAGE_URL = "image_url"
        const val COL_MEDIA_LABEL = "media_label"
        const val COL_DESCRIPTION = "description"
        const val COL_DATE_POSTED = "date_posted"
        const val COL_AUTHOR_CREDIT = "author_credit"
        const val COL_CREDIT = "credit"
        const val COL_SHARE_URL = "share_url"
        /**
         * order is an SQL keyword, so the column is stored as order_index and queries need no
         * quoting.
         */
        const val COL_ORDER = "order_index"
    }
}
