package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.RelatedArticleEntity

import q9.d_2

/**
 * Writes related_article rows by 1-based position. There are 14 columns and 14 placeholders, so
 * indices must follow the column list order. With OR REPLACE a conflicting row is replaced whole,
 * so a field left null here overwrites an earlier value with NULL.
 */
internal class RelatedArticleEntityInsertionAdapter(): h_2<RelatedArticleEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `related_article` (`id`,`title`,`site_label`,`site`,`content_id`,`url`,`click_tracker`,`thumbnail`,`thumbnail_5x4`,`publish_date`,`mobile_widget_id`,`duration`,`category`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: d_2, entity: RelatedArticleEntity) {
    statement.E0(1, entity.id)
    if (entity.title == null) {
      statement.g(2)
    } else {
      statement.E0(2, entity.title!!)
    }
    if (entity.siteLabel == null) {
      statement.g(3)
    } else {
      statement.E0(3, entity.siteLabel!!)
    }
    if (entity.site == null) {
      statement.g(4)
    } else {
      statement.E0(4, entity.site!!)
    }
    if (entity.contentId == null) {
      statement.g(5)
    } else {
      statement.E0(5, entity.contentId!!)
    }
    if (entity.url == null) {
      statement.g(6)
    } else {
      statement.E0(6, entity.url!!)
    }
    if (entity.clickTracker == null) {
      statement.g(7)
    } else {
      statement.E0(7, entity.clickTracker!!)
    }
    if (entity.thumbnail == null) {
      statement.g(8)
    } else {
      statement.E0(8, entity.thumbnail!!)
    }
    // image5x4 fills the thumbnail_5x4 column.
    if (entity.image5x4 == null) {
      statement.g(9)
    } else {
      statement.E0(9, entity.image5x4!!)
    }
    // publishDate is stored via instantToLong, and a null result leaves the column NULL.
    val _tmp: Long? = CnaTypeConverter.instantToLong(entity.publishDate)
    if (_tmp == null) {
      statement.g(10)
    } else {
      statement.b(10, _tmp)
    }
    if (entity.mobileWidgetId == null) {
      statement.g(11)
    } else {
      statement.E0(11, entity.mobileWidgetId!!)
    }
    val _tmp_1: Long? = entity.duration?.toLong()
    if (_tmp_1 == null) {
      statement.g(12)
    } else {
      statement.b(12, _tmp_1)
    }
    if (entity.category == null) {
      statement.g(13)
    } else {
      statement.E0(13, entity.category!!)
    }
    // type is bound without a null check, so unlike most fields here it is always present.
    statement.b(14, entity.type.toLong())
  }
}
