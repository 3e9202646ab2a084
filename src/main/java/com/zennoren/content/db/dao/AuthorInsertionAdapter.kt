/*
 * Turns an AuthorEntity into one row of the author table for Room's insert path: createQuery
 * supplies the SQL with eight placeholders, and bind fills them from the entity's fields in column
 * order. Because the statement is INSERT OR REPLACE, writing an author whose id conflicts with an
 * existing row replaces that row.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.AuthorEntity

import androidx.sqlite.SQLiteStatement

class AuthorInsertionAdapter : EntityInsertAdapter<AuthorEntity>() {
  protected override fun createQuery(): String {
    return "INSERT OR REPLACE INTO `author` (`id`,`name`,`description`,`short_description`,`position`,`url`,`avatar_url`,`last_updated`) VALUES (?,?,?,?,?,?,?,?)"
  }

  /**
   * Placeholder indexes start at 1 and must follow the column list in createQuery; each nullable
   * field is bound as SQL NULL when it is absent.
   */
  protected override fun bind(statement: SQLiteStatement, entity: AuthorEntity) {
    statement.bindText(1, entity.id)
    val name: String? = entity.name
    if (name == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, name)
    }
    val description: String? = entity.description
    if (description == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, description)
    }
    val shortDescription: String? = entity.shortDescription
    if (shortDescription == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, shortDescription)
    }
    val position: String? = entity.position
    if (position == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, position)
    }
    val url: String? = entity.url
    if (url == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, url)
    }
    val avatarUrl: String? = entity.avatarUrl
    if (avatarUrl == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, avatarUrl)
    }
    // The Instant goes through CnaTypeConverter and is stored as an integer, or as NULL when the
    // converter returns null.
    val _tmp: Long? = CnaTypeConverter.instantToLong(entity.lastUpdate)
    if (_tmp == null) {
      statement.bindNull(8)
    } else {
      statement.bindLong(8, _tmp)
    }
  }
}
