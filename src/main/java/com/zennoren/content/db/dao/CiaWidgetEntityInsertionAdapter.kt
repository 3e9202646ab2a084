/*
 * Writes CiaWidgetEntity rows into `cia_widget` as an upsert: bind puts mobileWidgetId into `id`
 * and widgetTitle into `title`, matched by position to the placeholders.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.entity.CiaWidgetEntity

import androidx.sqlite.SQLiteStatement

internal class CiaWidgetEntityInsertionAdapter(): EntityInsertAdapter<CiaWidgetEntity>() {
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `cia_widget` (`id`,`title`) VALUES (?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: CiaWidgetEntity) {
    statement.bindText(1, entity.mobileWidgetId)
    // A missing title is stored as SQL NULL instead of text.
    if (entity.widgetTitle == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, entity.widgetTitle!!)
    }
  }
}
