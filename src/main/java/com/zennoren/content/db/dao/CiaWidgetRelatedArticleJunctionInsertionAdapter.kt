/*
 * Writes CiaWidgetRelatedArticleJunction rows into `widget_related_article`, pairing a widget id
 * with an article id and its rank; a conflicting row replaces the stored one.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.entity.CiaWidgetRelatedArticleJunction

import androidx.sqlite.SQLiteStatement

internal class CiaWidgetRelatedArticleJunctionInsertionAdapter(): EntityInsertAdapter<CiaWidgetRelatedArticleJunction>() {
  /**
   * `order` is an SQL keyword, so the backquotes are required to use it as a column name.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `widget_related_article` (`mobile_widget_id`,`id`,`order`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: CiaWidgetRelatedArticleJunction) {
    statement.bindText(1, entity.ciaWidgetMobileWidgetId)
    statement.bindText(2, entity.relatedArticleId)
    // bindLong takes a Long, so rank is widened before binding.
    statement.bindLong(3, entity.rank.toLong())
  }
}
