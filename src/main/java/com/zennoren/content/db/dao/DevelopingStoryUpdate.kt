package com.zennoren.content.db.dao

import androidx.room.f_2
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.DevelopingStoryEntity
import q9.d_2

/**
 * Updates a developing_story row by id. OR IGNORE skips the change on a constraint violation.
 */
public class DevelopingStoryUpdate : f_2<DevelopingStoryEntity>() {
  public override fun createQuery(): String =
      "UPDATE OR IGNORE `developing_story` SET `id` = ?,`title` = ?,`display` = ?,`rich_text` = ?,`developing_stories` = ? WHERE `id` = ?"

  public override fun bind(statement: d_2, entity: DevelopingStoryEntity) {
    statement.E0(1, entity.id)
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.g(2)
    } else {
      statement.E0(2, _tmpTitle)
    }
    val _tmpDisplay: String? = entity.display
    if (_tmpDisplay == null) {
      statement.g(3)
    } else {
      statement.E0(3, _tmpDisplay)
    }
    val _tmpRichText: String? = entity.richText
    if (_tmpRichText == null) {
      statement.g(4)
    } else {
      statement.E0(4, _tmpRichText)
    }
    // The developing stories value is stored as one string column through the converter. The
    // converter's output decides the null branch.
    val _tmpDevelopingStories: String? =
        CnaTypeConverter.developingStoryToString(entity.developingStories)
    if (_tmpDevelopingStories == null) {
      statement.g(5)
    } else {
      statement.E0(5, _tmpDevelopingStories)
    }
    // The sixth position is the WHERE id and matches position 1.
    statement.E0(6, entity.id)
  }
}
