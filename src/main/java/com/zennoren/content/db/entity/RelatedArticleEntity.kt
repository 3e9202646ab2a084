/*
 * Maps one Room table row per related article, keyed by a non-null string id, with nullable text,
 * link, media and timing fields and a non-null integer kind. Room can store publishDate only
 * through an Instant type converter registered on the database.
 */
package com.zennoren.content.db.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.threeten.bp.Instant

@Entity(
    tableName = RelatedArticleEntity.TABLE_NAME
)
/**
 * As a data class, equality and copy cover every column, including the optional image5x4, which
 * defaults to null.
 */
data class RelatedArticleEntity(
    @NonNull @PrimaryKey @ColumnInfo(name = COL_ID)
    val id: String,

    @ColumnInfo(name = COL_TITLE)
    val title: String?,

    @ColumnInfo(name = COL_SITE_LABEL)
    val siteLabel: String?,

    @ColumnInfo(name = COL_SITE)
    val site: String?,

    @ColumnInfo(name = COL_CONTENT_ID)
    val contentId: String?,

    @ColumnInfo(name = COL_URL)
    val url: String?,

    @ColumnInfo(name = COL_CLICK_TRACKER)
    val clickTracker: String?,

    @ColumnInfo(name = COL_THUMBNAIL)
    val thumbnail: String?,

    @ColumnInfo(name = COL_THUMBNAIL_5X4)
    val image5x4: String? = null,

    @ColumnInfo(name = COL_PUBLISH_DATE)
    val publishDate: Instant?,

    @ColumnInfo(name = COL_MOBILE_WIDGET_ID)
    val mobileWidgetId: String?,

    @ColumnInfo(name = COL_DURATION)
    val duration: Int?,

    @ColumnInfo(name = COL_CATEGORY)
    val category: String?,

    @RelatedArticleType
    @ColumnInfo(name = COL_TYPE)
    val type: Int
) {

    /**
     * These strings are the real table and column names, so renaming one changes the schema and
     * existing databases need a migration.
     */
    companion object {
        const val TABLE_NAME = "related_article"

        const val COL_ID = "id"
        const val COL_TITLE = "title"
        const val COL_SITE_LABEL = "site_label"
        const val COL_SITE = "site"
        const val COL_CONTENT_ID = "content_id"
        const val COL_URL = "url"
        const val COL_CLICK_TRACKER = "click_tracker"
        const val COL_THUMBNAIL = "thumbnail"
        const val COL_THUMBNAIL_5X4 = "thumbnail_5x4"
        const val COL_PUBLISH_DATE = "publish_date"
        const val COL_MOBILE_WIDGET_ID = "mobile_widget_id"
        const val COL_DURATION = "duration"
        const val COL_CATEGORY = "category"
        /**
         * Stores a RelatedArticleType value; its source-only annotation means nothing checks the
         * range at runtime.
         */
        const val COL_TYPE = "type"
    }
}
