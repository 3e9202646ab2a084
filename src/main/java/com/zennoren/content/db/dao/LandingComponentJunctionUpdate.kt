package com.zennoren.content.db.dao

import androidx.room.f_2
import com.zennoren.content.db.entity.LandingComponentJunction
import q9.d_2

/**
 * Rewrites the landing_component row matched by its landing_id and component_id. With OR REPLACE,
 * a row that clashes on a unique constraint is deleted instead of the update failing.
 */
public class LandingComponentJunctionUpdate : f_2<LandingComponentJunction>() {
    public override fun createQuery(): String =
            "UPDATE OR REPLACE `landing_component` SET `landing_id` = ?,`component_id` = ?,`field_count` = ?,`field_offset` = ?,`_order` = ?,`exclude_dedupe` = ?,`background` = ? WHERE `landing_id` = ? AND `component_id` = ?"

    public override fun bind(statement: d_2, entity: LandingComponentJunction) {
        // Positions 1 to 7 follow the SET list. Positions 8 and 9 repeat the key for WHERE.
        statement.E0(1, entity.landingId)
        statement.E0(2, entity.componentId)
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
        // excludeDedupe is non-null and is always written as 1 or 0.
        val _tmp: Int = if (entity.excludeDedupe) 1 else 0
        statement.b(6, _tmp.toLong())
        val _tmpBackground: String? = entity.background
        if (_tmpBackground == null) {
            statement.g(7)
        } else {
            statement.E0(7, _tmpBackground)
        }
        statement.E0(8, entity.landingId)
        statement.E0(9, entity.componentId)
    }
}
