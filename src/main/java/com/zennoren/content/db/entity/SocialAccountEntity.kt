/*
 * Room table row tying a social account, keyed by its link, to an author id, with an optional
 * display name.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = SocialAccountEntity.TABLE_NAME,
)
/**
 * The link is a primary key that is not generated, so callers must supply it and a second row with
 * the same link clashes on insert.
 */
data class SocialAccountEntity(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = COLUMN_LINK) val link: String,
    @ColumnInfo(name = COLUMN_NAME) val name: String?,
    @ColumnInfo(name = COLUMN_AUTHOR_ID) val authorId: String,
) {

    companion object {
        const val TABLE_NAME = "social_account"
        const val COLUMN_LINK = "link"
        const val COLUMN_NAME = "name"
        const val COLUMN_AUTHOR_ID = "author_id"
    }
}
