/*
 * Maps one row of the melsadex table to a Kotlin value, with url as the primary key, so at most
 * one row exists per url.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The defaultValue settings are SQL schema defaults, used only when a SQL insert leaves out
 * image_5x4_url or is_paid. In Kotlin code, image5x4Url falls back to an empty string, but isPaid
 * has no default and must always be passed.
 */
@Entity(tableName = MelsadexEntity.TABLE_NAME)
data class MelsadexEntity(
    @ColumnInfo(name = COL_TITLE)
    val title: String,
    @ColumnInfo(name = COL_SOURCE_NAME)
    val sourceName: String,
    @ColumnInfo(name = COL_IMAGE_URL)
    val imageUrl: String,
    @ColumnInfo(name = COL_IMAGE_5X4_URL, defaultValue = "")
    val image5x4Url: String = "",
    @ColumnInfo(name = COL_AUTHOR)
    val author: String,
    @PrimaryKey
    @ColumnInfo(name = COL_URL)
    val url: String,
    @ColumnInfo(name = COL_IS_PAID, defaultValue = "0")
    val isPaid: Boolean,
    @ColumnInfo(name = COL_IS_VIDEO)
    val isVideo: Boolean
) {
    /**
     * Queries and annotations share these names, so renaming one changes the table schema.
     */
    companion object {
        const val TABLE_NAME = "melsadex"
        const val COL_TITLE = "title"
        const val COL_SOURCE_NAME = "source_name"
        const val COL_IMAGE_URL = "image_url"
        const val COL_IMAGE_5X4_URL = "image_5x4_url"
        const val COL_AUTHOR = "author"
        const val COL_URL = "url"
        const val COL_IS_PAID = "is_paid"
        const val COL_IS_VIDEO = "is_video"
    }
}
