package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.entity.TopicEntity

import q9.d_2

class TopicInsertionAdapter : h_2<TopicEntity>() {
  protected override fun createQuery(): String {
    // OR IGNORE keeps an existing row on conflict, so a stored is_selected survives a repeated
    // insert.
    return "INSERT OR IGNORE INTO `topic` (`id`,`name`,`link`,`uuid`,`landing_page`,`tag`,`source`,`topic_category`,`is_selected`) VALUES (?,?,?,?,?,?,?,?,?)"
  }

  /**
   * Bind positions 1 to 9 must stay in the same order as the column list in createQuery.
   */
  protected override fun bind(statement: d_2, entity: TopicEntity) {
    statement.E0(1, entity.id)
    val name: String? = entity.name
    if (name == null) {
      statement.g(2)
    } else {
      statement.E0(2, name)
    }
    val link: String? = entity.link
    if (link == null) {
      statement.g(3)
    } else {
      statement.E0(3, link)
    }
    val uuid: String? = entity.uuid
    if (uuid == null) {
      statement.g(4)
    } else {
      statement.E0(4, uuid)
    }
    val landingPage: String? = entity.landingPage
    if (landingPage == null) {
      statement.g(5)
    } else {
      statement.E0(5, landingPage)
    }
    val tag: String? = entity.tag
    if (tag == null) {
      statement.g(6)
    } else {
      statement.E0(6, tag)
    }
    val source: String? = entity.source
    if (source == null) {
      statement.g(7)
    } else {
      statement.E0(7, source)
    }
    val topicCategoryEntity: String? = entity.topicCategoryEntity
    if (topicCategoryEntity == null) {
      statement.g(8)
    } else {
      statement.E0(8, topicCategoryEntity)
    }
    // is_selected is stored as an integer: true becomes 1, false becomes 0, and null takes the
    // g(9) branch.
    val isSelected: Boolean? = entity.isSelected
    val _tmp: Int?
    if (isSelected != null) {
      _tmp = if (isSelected) 1 else 0
    } else {
      _tmp = null
    }
    if (_tmp == null) {
      statement.g(9)
    } else {
      statement.b(9, _tmp.toLong())
    }
  }
}
