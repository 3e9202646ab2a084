/*
 * Describes one author row: each property maps to the column named in its ColumnInfo, with id
 * required and every other field optional, defaulting to null. The companion constants repeat
 * those column names as text so that other code, such as the relation in AuthorWithDetails, can
 * refer to them at compile time.
 */
package com.zennoren.content.db.entity

import androidx.annotation.NonNull
import androidx.room.ColumnInfo

import org.threeten.bp.Instant

data class AuthorEntity constructor(
    @NonNull
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "name")
    val name: String? = null,
    @ColumnInfo(name = "description")
    val description: String? = null,
    @ColumnInfo(name = "short_description")
    val shortDescription: String? = null,
    @ColumnInfo(name = "position")
    val position: String? = null,
    @ColumnInfo(name = "url")
    val url: String? = null,
    @ColumnInfo(name = "avatar_url")
    val avatarUrl: String? = null,
    @ColumnInfo(name = "last_updated")
    val lastUpdate: Instant? = null
) {
    companion object {

        /**
         * Matches the table name used by the insert query in AuthorInsertionAdapter.
         */
        internal const val TABLE_NAME = "author"

        internal const val COLUMN_ID = "id"

        internal const val COLUMN_NAME = "name"

        internal const val COLUMN_DESCRIPTION = "description"

        internal const val COLUMN_SHORT_DESCRIPTION = "short_description"

        internal const val COLUMN_POSITION = "position"

        internal const val COLUMN_URL = "url"

        internal const val COLUMN_AVATAR_URL = "avatar_url"

        internal const val COLUMN_LAST_UPDATED = "last_updated"
    }
}
