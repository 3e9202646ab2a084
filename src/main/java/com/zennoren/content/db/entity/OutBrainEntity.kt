/*
 * Room table caching recommended items, one row per URL, with title, source, image, author and
 * paid/video flags. StoryOutBrainJunction references these rows by URL to link them to stories.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.zennoren.content.db.entity.OutBrainEntity.Companion.TABLE_NAME

/**
 * Since url is the primary key, two items with the same URL cannot both be stored.
 */
@Entity(
    tableName = TABLE_NAME,
    primaryKeys = ["url"]
)
data class OutBrainEntity(
    @ColumnInfo(name = COL_TITLE)
    val title: String,
    @ColumnInfo(name = COL_SOURCE_NAME)
    val sourceName: String,
    @ColumnInfo(name = COL_IMAGE_URL)
    val imageUrl: String,
    @ColumnInfo(name = COL_AUTHOR)
    val author: String,
    @ColumnInfo(name = COL_URL)
    val url: String,
    @ColumnInfo(name = COL_IS_PAID)
    val isPaid: Boolean,
    @ColumnInfo(name = COL_IS_VIDEO)
    val isVideo: Boolean
) {
    companion object {
        const val TABLE_NAME = "out_brain"
        const val COL_TITLE = "title"
        const val COL_SOURCE_NAME = "source_name"
        const val COL_IMAGE_URL = "image_url"
        const val COL_AUTHOR = "author"
        const val COL_URL = "url"
        const val COL_IS_PAID = "is_paid"
        const val COL_IS_VIDEO = "is_video"
    }
}
