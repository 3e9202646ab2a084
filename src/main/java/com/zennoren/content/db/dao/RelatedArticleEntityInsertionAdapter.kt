/*
 * Writes RelatedArticleEntity rows into `related_article`: createQuery gives a 14-column upsert
 * and bind fills each placeholder by position from one entity. id and type are always bound, and
 * every other property binds SQL NULL when absent.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.RelatedArticleEntity

import androidx.sqlite.SQLiteStatement

internal class RelatedArticleEntityInsertionAdapter(): EntityInsertAdapter<RelatedArticleEntity>() {
  /**
   * OR REPLACE makes SQLite delete a row that conflicts on a unique or primary key and then write
   * this one, so saving an article again overwrites all of its columns.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `related_article` (`id`,`title`,`site_label`,`site`,`content_id`,`url`,`click_tracker`,`thumbnail`,`thumbnail_5x4`,`publish_date`,`mobile_widget_id`,`duration`,`category`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: RelatedArticleEntity) {
    statement.bindText(1, entity.id)
    // Each nullable text field uses this branch: null binds NULL, otherwise the value is bound as
    // text.
    if (entity.title == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, entity.title!!)
    }
    if (entity.siteLabel == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, entity.siteLabel!!)
    }
    if (entity.site == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, entity.site!!)
    }
    if (entity.contentId == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, entity.contentId!!)
    }
    if (entity.url == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, entity.url!!)
    }
    if (entity.clickTracker == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, entity.clickTracker!!)
    }
    if (entity.thumbnail == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, entity.thumbnail!!)
    }
    if (entity.image5x4 == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, entity.image5x4!!)
    }
    // publishDate passes through CnaTypeConverter.instantToLong, and the branch tests that
    // converted Long, not the entity field.
    val _tmp: Long? = CnaTypeConverter.instantToLong(entity.publishDate)
    if (_tmp == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmp)
    }
    if (entity.mobileWidgetId == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, entity.mobileWidgetId!!)
    }
    // duration is widened to Long only when present; for example 90 binds 90 and null binds NULL.
    val _tmp_1: Long? = entity.duration?.toLong()
    if (_tmp_1 == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmp_1)
    }
    if (entity.category == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, entity.category!!)
    }
    // type has no NULL branch and is always bound as a Long.
    statement.bindLong(14, entity.type.toLong())
  }
}
