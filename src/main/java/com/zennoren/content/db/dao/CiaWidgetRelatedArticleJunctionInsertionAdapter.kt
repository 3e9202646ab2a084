package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.entity.CiaWidgetRelatedArticleJunction

import q9.d_2

internal class CiaWidgetRelatedArticleJunctionInsertionAdapter(): h_2<CiaWidgetRelatedArticleJunction>() {
  /**
   * OR REPLACE lets a conflicting link overwrite the stored one, so the latest order value wins
   * instead of the insert failing.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `widget_related_article` (`mobile_widget_id`,`id`,`order`) VALUES (?,?,?)"

  protected override fun bind(statement: d_2, entity: CiaWidgetRelatedArticleJunction) {
    statement.E0(1, entity.mobileWidgetId)
    // relatedArticleId is stored in the column named `id`.
    statement.E0(2, entity.relatedArticleId)
    statement.b(3, entity.order.toLong())
  }
}
