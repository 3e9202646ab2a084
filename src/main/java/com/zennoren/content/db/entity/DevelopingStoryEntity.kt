/*
 * Defines the Room table for developing stories. A string id is the primary key, and title,
 * display and rich text are nullable columns. A list of nested story response items is kept in a
 * single column, which Room can only store through a type converter. The table and column names
 * are held in constants so that queries can refer to them.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zennoren.content.network.response.StoryResponse

@Entity(tableName = DevelopingStoryEntity.TABLE_NAME)
data class DevelopingStoryEntity (
    @PrimaryKey
    @ColumnInfo(name = COL_ID) val id: String,
    @ColumnInfo(name = COL_TITLE) val title: String?,
    @ColumnInfo(name = COL_DISPLAY) val display: String?,
    @ColumnInfo(name = COL_RICH_TEXT) val richText: String?,
    @ColumnInfo(name = COL_DEVELOPING_STORIES) val developingStories: List<StoryResponse.DevelopingStories>?
) {
    companion object {
        const val TABLE_NAME = "developing_story"
        const val COL_ID = "id"
        const val COL_TITLE = "title"
        const val COL_DISPLAY = "display"
        const val COL_RICH_TEXT = "rich_text"
        const val COL_DEVELOPING_STORIES = "developing_stories"
    }
}
