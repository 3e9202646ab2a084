/*
 * Maps a ComponentProgramJunction to one insert-or-replace row of the component_program table,
 * keeping the component, the program and an order value.
 */
package com.zennoren.content.db.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.zennoren.content.db.entity.ComponentProgramJunction

class ComponentProgramJunctionInsertionAdapter : EntityInsertAdapter<ComponentProgramJunction>() {
    public override fun createQuery(): String = "INSERT OR REPLACE INTO `component_program` (`component_id`,`program_id`,`_order`) VALUES (?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: ComponentProgramJunction) {
        statement.bindText(1, entity.componentId)
        statement.bindText(2, entity.programId)
        // The Int order is widened with toLong, so it cannot overflow, and is stored in the
        // `_order` column.
        statement.bindLong(3, entity.order.toLong())
    }
}
