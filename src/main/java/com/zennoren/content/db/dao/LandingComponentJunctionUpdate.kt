/*
 * Supplies the statement Room uses to update one landing_component link, matched on landing_id and
 * component_id together. bind fills positions 1 to 7 with the fields and repeats the two keys at 8
 * and 9.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import com.zennoren.content.db.entity.LandingComponentJunction
import androidx.sqlite.SQLiteStatement

public class LandingComponentJunctionUpdate : EntityDeleteOrUpdateAdapter<LandingComponentJunction>() {
    /**
     * With OR REPLACE, if the new values collide with another row's unique constraint, that other
     * row is deleted instead of the update failing.
     */
    public override fun createQuery(): String =
            "UPDATE OR REPLACE `landing_component` SET `landing_id` = ?,`component_id` = ?,`field_count` = ?,`field_offset` = ?,`_order` = ?,`exclude_dedupe` = ?,`background` = ? WHERE `landing_id` = ? AND `component_id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: LandingComponentJunction) {
        statement.bindText(1, entity.landingId)
        statement.bindText(2, entity.componentId)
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
        // excludeDedupe is stored as 1 or 0, since SQLite has no boolean type; false binds 0.
        val _tmp: Int = if (entity.excludeDedupe) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmpBackground: String? = entity.background
        if (_tmpBackground == null) {
            statement.bindNull(7)
        } else {
            statement.bindText(7, _tmpBackground)
        }
        statement.bindText(8, entity.landingId)
        statement.bindText(9, entity.componentId)
    }
}
