/*
 * Maps a TopicEntity onto a nine-column INSERT OR IGNORE into topic: createQuery gives the SQL,
 * and bind fills placeholders 1 to 9 in the same order as the column list. On conflict the
 * existing topic row is kept, so a stored is_selected value is not overwritten by a later insert
 * of the same topic.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.entity.TopicEntity

import androidx.sqlite.SQLiteStatement

class TopicInsertionAdapter : EntityInsertAdapter<TopicEntity>() {
  protected override fun createQuery(): String {
    return "INSERT OR IGNORE INTO `topic` (`id`,`name`,`link`,`uuid`,`landing_page`,`tag`,`source`,`topic_category`,`is_selected`) VALUES (?,?,?,?,?,?,?,?,?)"
  }

  protected override fun bind(statement: SQLiteStatement, entity: TopicEntity) {
    statement.bindText(1, entity.id)
    val name: String? = entity.name
    if (name == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, name)
    }
    val link: String? = entity.link
    if (link == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, link)
    }
    val uuid: String? = entity.uuid
    if (uuid == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, uuid)
    }
    val landingPage: String? = entity.landingPage
    if (landingPage == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, landingPage)
    }
    val tag: String? = entity.tag
    if (tag == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, tag)
    }
    val source: String? = entity.source
    if (source == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, source)
    }
    val topicCategoryEntity: String? = entity.topicCategoryEntity
    if (topicCategoryEntity == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, topicCategoryEntity)
    }
    // SQLite has no boolean type, so isSelected is stored as an integer: true becomes 1, false
    // becomes 0, and null stays NULL rather than defaulting to 0.
    val isSelected: Boolean? = entity.isSelected
    val _tmp: Int?
    if (isSelected != null) {
      _tmp = if (isSelected) 1 else 0
    } else {
      _tmp = null
    }
    if (_tmp == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmp.toLong())
    }
  }
}
