/*
 * Stores one ComponentSeasonJunction as a component_season row, binding component id, season id,
 * _order widened to Long, and master id at indices 1 to 4.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter
import com.zennoren.content.db.entity.ComponentSeasonJunction
import androidx.sqlite.SQLiteStatement

class ComponentSeasonJunctionInsertAdapter() :
    EntityInsertAdapter<ComponentSeasonJunction>() {
  /**
   * On a conflict, REPLACE overwrites the stored row.
   */
  public override fun createQuery(): String = "INSERT OR REPLACE INTO `component_season` (`component_id`,`season_id`,`_order`,`master_id`) VALUES (?,?,?,?)"

  public override fun bind(statement: SQLiteStatement,
      entity: ComponentSeasonJunction) {
    statement.bindText(1, entity.componentId)
    statement.bindText(2, entity.seasonId)
    statement.bindLong(3, entity.order.toLong())
    statement.bindText(4, entity.masterId)
  }
}
