package com.zennoren.content.db.dao

import androidx.room.h_2

import com.zennoren.content.db.entity.LandingComponentJunction

import q9.d_2

@Suppress("UNCHECKED_CAST")
class ComponentDao_Impl2 : h_2<LandingComponentJunction>() {
  public override fun createQuery(): String =
      "INSERT OR IGNORE INTO `landing_component` (`landing_id`,`component_id`,`field_count`,`field_offset`,`_order`,`exclude_dedupe`,`background`) VALUES (?,?,?,?,?,?,?)"

  public override fun bind(statement: d_2, entity: LandingComponentJunction) {
    statement.E0(1, entity.landingId)
    statement.E0(2, entity.componentId)
    // fieldCount and fieldOffset are nullable and take a separate branch when absent. A value of
    // zero is bound as a real number, so it stays distinct from absent.
    val _tmpFieldCount: Int? = entity.fieldCount
    if (_tmpFieldCount == null) {
      statement.g(3)
    } else {
      statement.b(3, _tmpFieldCount.toLong())
    }
    val _tmpFieldOffset: Int? = entity.fieldOffset
    if (_tmpFieldOffset == null) {
      statement.g(4)
    } else {
      statement.b(4, _tmpFieldOffset.toLong())
    }
    statement.b(5, entity.order.toLong())
    // SQLite has no boolean type, so true is stored as 1 and false as 0.
    val _tmp: Int = if (entity.excludeDedupe) 1 else 0
    statement.b(6, _tmp.toLong())
    val _tmpBackground: String? = entity.background
    if (_tmpBackground == null) {
      statement.g(7)
    } else {
      statement.E0(7, _tmpBackground)
    }
  }
}
