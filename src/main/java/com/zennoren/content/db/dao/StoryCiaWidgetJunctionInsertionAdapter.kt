/*
 * Writes StoryCiaWidgetJunction rows into `story_cia_widget`, linking a story id to a widget id
 * together with a position; a conflicting link is replaced.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.entity.StoryCiaWidgetJunction

import androidx.sqlite.SQLiteStatement

internal class StoryCiaWidgetJunctionInsertionAdapter(): EntityInsertAdapter<StoryCiaWidgetJunction>() {
  /**
   * The backquotes around `order` are required because it is an SQL keyword.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `story_cia_widget` (`story_id`,`mobile_widget_id`,`order`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: StoryCiaWidgetJunction) {
    statement.bindText(1, entity.storyId)
    statement.bindText(2, entity.mobileWidgetId)
    // order is widened to Long because bindLong takes a Long.
    statement.bindLong(3, entity.order.toLong())
  }
}
