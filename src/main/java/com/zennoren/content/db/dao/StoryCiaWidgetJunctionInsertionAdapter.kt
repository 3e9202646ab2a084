package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.entity.StoryCiaWidgetJunction

import q9.d_2

internal class StoryCiaWidgetJunctionInsertionAdapter(): h_2<StoryCiaWidgetJunction>() {
  /**
   * OR REPLACE means a link conflicting with a stored row replaces it instead of failing, so the
   * latest order value wins.
   */
  protected override fun createQuery(): String = "INSERT OR REPLACE INTO `story_cia_widget` (`story_id`,`mobile_widget_id`,`order`) VALUES (?,?,?)"

  protected override fun bind(statement: d_2, entity: StoryCiaWidgetJunction) {
    statement.E0(1, entity.storyId)
    statement.E0(2, entity.mobileWidgetId)
    statement.b(3, entity.order.toLong())
  }
}
