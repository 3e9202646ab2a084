/*
 * Defines the Room table of menu entries, keyed by entityId rather than id. Each row holds an
 * integer type, content type and landing page type, a weight and a title, with an optional uri,
 * alias and urls. Rows point to a parent through parentId, which may be null.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = MenuEntity.TABLE_NAME)
data class MenuEntity(
    @PrimaryKey @ColumnInfo(name = COLUMN_ENTITY_ID) val entityId: String,
    @ColumnInfo(name = COLUMN_ID) val id: String,
    @ColumnInfo(name = COLUMN_TYPE) val type: Int,
    @ColumnInfo(name = COLUMN_TITLE) val title: String,
    @ColumnInfo(name = COLUMN_URI) val uri: String? = null,
    @ColumnInfo(name = COLUMN_ALIAS) val alias: String? = null,
    @ColumnInfo(name = COLUMN_WEIGHT) val weight: Int,
    @ColumnInfo(name = COLUMN_PARENT_ID) val parentId: String?,
    @ColumnInfo(name = COLUMN_SAME_AS_PARENT) var sameAsParent: Boolean,
    @ColumnInfo(name = COLUMN_CONTENT_TYPE) val contentType: Int,
    @ColumnInfo(name = COLUMN_LANDING_PAGE_TYPE) val landingPageType: Int,
    @ColumnInfo(name = COLUMN_URL) val url: String?,
    @ColumnInfo(name = COLUMN_IS_LOCAL) val isLocalEdition: Boolean,
    @ColumnInfo(name = COLUMN_ATTRIBUTES_CLASS) val attributesClass: List<String>? = null,
    @ColumnInfo(name = COLUMN_FAST_URL) val fastUrl: String? = null,
    @ColumnInfo(name = COLUMN_DIVISION) val division: String? = null,
    @ColumnInfo(name = COLUMN_ADD_SECTION_LANDING_ID) val addSectionLandingId: String? = null,
) {
    companion object {
        const val TABLE_NAME = "menu"

        const val COLUMN_ENTITY_ID = "entity_id"
        const val COLUMN_ID = "id"
        const val COLUMN_TYPE = "type"
        const val COLUMN_TITLE = "title"
        const val COLUMN_URI = "uri"
        const val COLUMN_ALIAS = "alias"
        const val COLUMN_WEIGHT = "weight"
        const val COLUMN_PARENT_ID = "parent_id"
        const val COLUMN_SAME_AS_PARENT = "same_as_parent"
        const val COLUMN_CONTENT_TYPE = "content_type"
        const val COLUMN_LANDING_PAGE_TYPE = "landing_page_type"
        const val COLUMN_URL = "url"
        const val COLUMN_IS_LOCAL = "is_local"
        const val COLUMN_ATTRIBUTES_CLASS = "attributes_class"
        const val COLUMN_FAST_URL = "fast_url"
        const val COLUMN_DIVISION = "division"
        const val COLUMN_ADD_SECTION_LANDING_ID = "add_section_landing_id"
    }
}
