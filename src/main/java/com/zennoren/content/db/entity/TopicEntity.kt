/*
 * Stores one topic row keyed by its string id. Every other column is nullable, so a topic can be
 * saved with only an id.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * topicCategoryEntity is a plain string column, despite its name. For isSelected, the "false"
 * default is used only by SQL inserts that omit it, while code-built objects default to false.
 * Because the field is nullable, a stored NULL reads back as null.
 */
@Entity(tableName = TopicEntity.TABLE_NAME)
data class TopicEntity(
    @PrimaryKey
    @ColumnInfo(name = COLUMN_ID)
    val id: String,

    @ColumnInfo(name = COLUMN_NAME)
    val name: String?,

    @ColumnInfo(name = COLUMN_LINK)
    val link: String?,

    @ColumnInfo(name = COLUMN_UUID)
    val uuid: String?,

    @ColumnInfo(name = COLUMN_LANDING_PAGE)
    val landingPage: String?,

    @ColumnInfo(name = COLUMN_TAG)
    val tag: String? = null,

    @ColumnInfo(name = COLUMN_SOURCE)
    val source: String? = null,

    @ColumnInfo(name = COLUMN_TOPIC_CATEGORY)
    val topicCategoryEntity: String? = null,

    @ColumnInfo(name = COLUMN_IS_SELECTED, defaultValue = "false")
    val isSelected: Boolean? = false
) {

    /**
     * Renaming any of these constants changes the stored schema.
     */
    companion object {
        const val TABLE_NAME = "topic"
        const val COLUMN_ID = "id"
        const val COLUMN_NAME = "name"
        const val COLUMN_LINK = "link"
        const val COLUMN_UUID = "uuid"
        const val COLUMN_LANDING_PAGE = "landing_page"
        const val COLUMN_TAG = "tag"
        const val COLUMN_SOURCE = "source"
        const val COLUMN_TOPIC_CATEGORY = "topic_category"
        const val COLUMN_IS_SELECTED = "is_selected"
    }
}
