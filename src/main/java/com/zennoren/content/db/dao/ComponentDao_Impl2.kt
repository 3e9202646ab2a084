/*
 * Binds a LandingComponentJunction to an insert into landing_component. The two ids, the order and
 * the exclude flag are always written. The two optional counts and background become NULL when
 * absent. OR IGNORE keeps an existing row on a key conflict.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter

import com.zennoren.content.db.entity.LandingComponentJunction

import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST")
class ComponentDao_Impl2 : EntityInsertAdapter<LandingComponentJunction>() {
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `landing_component` (`landing_id`,`component_id`,`field_count`,`field_offset`,`_order`,`exclude_dedupe`,`background`) VALUES (?,?,?,?,?,?,?)"

  public override fun bind(statement: SQLiteStatement, entity: LandingComponentJunction) {
    statement.bindText(1, entity.landingId)
    statement.bindText(2, entity.componentId)
    // A nullable Int is widened to Long, so 12 binds as 12L and null binds as SQL NULL rather than
    // 0.
    val _tmpFieldCount: Int? = entity.fieldCount
    if (_tmpFieldCount == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmpFieldCount.toLong())
    }
    val _tmpFieldOffset: Int? = entity.fieldOffset
    if (_tmpFieldOffset == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmpFieldOffset.toLong())
    }
    statement.bindLong(5, entity.order.toLong())
    // SQLite has no boolean type, so true is stored as 1 and false as 0.
    val _tmp: Int = if (entity.excludeDedupe) 1 else 0
    statement.bindLong(6, _tmp.toLong())
    val _tmpBackground: String? = entity.background
    if (_tmpBackground == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpBackground)
    }
  }
}
