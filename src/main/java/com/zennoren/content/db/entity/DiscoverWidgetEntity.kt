/*
 * Defines a Room table with one row per discover widget, keyed by a string id. Every other column
 * is a nullable string for the widget's headline, link, media image or sponsor block, so a row can
 * be stored with any of these parts missing.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DiscoverWidgetEntity.TABLE_NAME)
data class DiscoverWidgetEntity(
    @PrimaryKey
    @ColumnInfo(name = COL_ID, index = true)
    val id: String,
    @ColumnInfo(name = COL_TITLE)
    val title: String?,
    @ColumnInfo(name = COL_SUBHEAD)
    val subhead: String?,
    @ColumnInfo(name = COL_LINK_TITLE)
    val linkTitle: String?,
    @ColumnInfo(name = COL_LINK_URL)
    val linkUrl: String?,
    @ColumnInfo(name = COL_MEDIA_IMAGE)
    val mediaImage: String?,
    @ColumnInfo(name = COL_MEDIA_ALT)
    val mediaAlt: String?,
    @ColumnInfo(name = COL_MEDIA_TITLE)
    val mediaTitle: String?,
    @ColumnInfo(name = COL_SPONSOR_LINK_TITLE)
    val sponsorLinkTitle: String?,
    @ColumnInfo(name = COL_SPONSOR_LINK_URL)
    val sponsorLinkUrl: String?,
    @ColumnInfo(name = COL_SPONSOR_LOGO_IMAGE)
    val sponsorLogoImage: String?,
    @ColumnInfo(name = COL_SPONSOR_LOGO_ALT)
    val sponsorLogoAlt: String?,
    @ColumnInfo(name = COL_SPONSOR_LOGO_TITLE)
    val sponsorLogoTitle: String?
) {
    /**
     * Only TABLE_NAME and COL_ID are public, so other code can name the table and its key in
     * queries. The other column names stay private to this entity.
     */
    companion object {
        const val TABLE_NAME = "discover_widget"
        const val COL_ID = "id"
        private const val COL_TITLE = "title"
        private const val COL_SUBHEAD = "subhead"
        private const val COL_LINK_TITLE = "link_title"
        private const val COL_LINK_URL = "link_url"
        private const val COL_MEDIA_IMAGE = "media_image"
        private const val COL_MEDIA_ALT = "media_alt"
        private const val COL_MEDIA_TITLE = "media_title"
        private const val COL_SPONSOR_LINK_TITLE = "sponsor_link_title"
        private const val COL_SPONSOR_LINK_URL = "sponsor_link_url"
        private const val COL_SPONSOR_LOGO_IMAGE = "sponsor_logo_image"
        private const val COL_SPONSOR_LOGO_ALT = "sponsor_logo_alt"
        private const val COL_SPONSOR_LOGO_TITLE = "sponsor_logo_title"
    }
}
