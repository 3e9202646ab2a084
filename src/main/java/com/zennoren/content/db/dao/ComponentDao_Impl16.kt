/*
 * Binds a DevelopingStoryEntity to the five placeholders of an insert into developing_story. The
 * Room adapter base prepares the statement from createQuery and then calls bind, so each index
 * must match its column's position in that list.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.DevelopingStoryEntity

import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST")
class ComponentDao_Impl16 : EntityInsertAdapter<DevelopingStoryEntity>() {
  /**
   * OR IGNORE skips an insert that hits a uniqueness conflict, such as a repeated id, and keeps
   * the stored row unchanged.
   */
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `developing_story` (`id`,`title`,`display`,`rich_text`,`developing_stories`) VALUES (?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: DevelopingStoryEntity) {
    statement.bindText(1, entity.id)
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpTitle)
    }
    val _tmpDisplay: String? = entity.display
    if (_tmpDisplay == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpDisplay)
    }
    val _tmpRichText: String? = entity.richText
    if (_tmpRichText == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpRichText)
    }
    // The developingStories value is stored as one text column via CnaTypeConverter, and a null
    // result becomes SQL NULL.
    val _tmp: String? = CnaTypeConverter.developingStoryToString(entity.developingStories)
    if (_tmp == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmp)
    }
  }
}
