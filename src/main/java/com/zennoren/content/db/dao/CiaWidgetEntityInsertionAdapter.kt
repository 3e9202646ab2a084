package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.entity.CiaWidgetEntity

import q9.d_2

internal class CiaWidgetEntityInsertionAdapter(): h_2<CiaWidgetEntity>() {
  /**
   * OR REPLACE deletes any row conflicting on a unique column and inserts this one, so the latest
   * title wins.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `cia_widget` (`id`,`title`) VALUES (?,?)"

  protected override fun bind(statement: d_2, entity: CiaWidgetEntity) {
    // mobileWidgetId fills the `id` column and is bound without a null check.
    statement.E0(1, entity.mobileWidgetId)
    if (entity.title == null) {
      statement.g(2)
    } else {
      statement.E0(2, entity.title!!)
    }
  }
}
