/*
 * Supplies the statement Room uses to insert one related_article row, and binds all fourteen
 * columns in the order the query lists them. With INSERT OR REPLACE, an existing row that
 * conflicts on a unique constraint is deleted and the new one inserted. Nullable fields bind NULL
 * when absent. publishDate passes through CnaTypeConverter first, and duration and type are
 * widened to Long.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter
import com.zennoren.content.db.CnaTypeConverter
import com.zennoren.content.db.entity.RelatedArticleEntity
import androidx.sqlite.SQLiteStatement

public class RelatedArticleInsert : EntityInsertAdapter<RelatedArticleEntity>() {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `related_article` (`id`,`title`,`site_label`,`site`,`content_id`,`url`,`click_tracker`,`thumbnail`,`thumbnail_5x4`,`publish_date`,`mobile_widget_id`,`duration`,`category`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: RelatedArticleEntity) {
    // id is non-null and bound directly, unlike the optional fields that follow.
    statement.bindText(1, entity.id)
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpTitle)
    }
    val _tmpSiteLabel: String? = entity.siteLabel
    if (_tmpSiteLabel == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpSiteLabel)
    }
    val _tmpSite: String? = entity.site
    if (_tmpSite == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpSite)
    }
    val _tmpContentId: String? = entity.contentId
    if (_tmpContentId == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpContentId)
    }
    val _tmpUrl: String? = entity.url
    if (_tmpUrl == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpUrl)
    }
    val _tmpClickTracker: String? = entity.clickTracker
    if (_tmpClickTracker == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpClickTracker)
    }
    val _tmpThumbnail: String? = entity.thumbnail
    if (_tmpThumbnail == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpThumbnail)
    }
    // The image5x4 field fills the thumbnail_5x4 column at position 9.
    val _tmpImage5x4: String? = entity.image5x4
    if (_tmpImage5x4 == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpImage5x4)
    }
    // publishDate becomes a Long? via CnaTypeConverter.instantToLong; a null result binds NULL to
    // publish_date.
    val _tmpPublishDate = entity.publishDate
    val _tmpPublishDate_1: Long? = CnaTypeConverter.instantToLong(_tmpPublishDate)
    if (_tmpPublishDate_1 == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpPublishDate_1)
    }
    val _tmpMobileWidgetId: String? = entity.mobileWidgetId
    if (_tmpMobileWidgetId == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpMobileWidgetId)
    }
    // duration is an Int? widened to Long, and a null stays NULL in the column.
    val _tmpDuration: Int? = entity.duration
    if (_tmpDuration == null) {
      statement.bindNull(12)
    } else {
      statement.bindLong(12, _tmpDuration.toLong())
    }
    val _tmpCategory: String? = entity.category
    if (_tmpCategory == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpCategory)
    }
    // type is non-null, so it is always bound as an integer at the last of the 14 placeholders.
    statement.bindLong(14, entity.type.toLong())
  }
}
