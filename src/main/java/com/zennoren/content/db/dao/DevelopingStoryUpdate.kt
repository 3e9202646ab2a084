/*
 * Supplies the statement Room runs to update one developing_story row. bind puts each entity field
 * at its placeholder: positions 1 to 5 for the SET list and 6 for the WHERE id.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.DevelopingStoryEntity
import androidx.sqlite.SQLiteStatement

public class DevelopingStoryUpdate : EntityDeleteOrUpdateAdapter<DevelopingStoryEntity>() {
  /**
   * With OR IGNORE, an update that would break a constraint skips that row without an error. An id
   * that matches no row changes nothing.
   */
  public override fun createQuery(): String =
      "UPDATE OR IGNORE `developing_story` SET `id` = ?,`title` = ?,`display` = ?,`rich_text` = ?,`developing_stories` = ? WHERE `id` = ?"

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
    // developingStories is serialized to a String? by CnaTypeConverter, and a null result is
    // stored as NULL.
    val _tmpDevelopingStories: String? =
        CnaTypeConverter.developingStoryToString(entity.developingStories)
    if (_tmpDevelopingStories == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpDevelopingStories)
    }
    statement.bindText(6, entity.id)
  }
}
