package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.DevelopingStoryEntity

import q9.d_2

@Suppress("UNCHECKED_CAST")
class ComponentDao_Impl16 : h_2<DevelopingStoryEntity>() {
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `developing_story` (`id`,`title`,`display`,`rich_text`,`developing_stories`) VALUES (?,?,?,?,?)"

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
    // The list is turned into text by CnaTypeConverter first. A null result takes the same branch
    // as any other absent field.
    val _tmp: String? = CnaTypeConverter.developingStoryToString(entity.developingStories)
    if (_tmp == null) {
      statement.g(5)
    } else {
      statement.E0(5, _tmp)
    }
  }
}
