/*
 * Room entity joining a component to a program. Its composite primary key on both ids lets each
 * pair be stored only once, next to an integer order column.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = ComponentProgramJunction.TABLE_NAME, primaryKeys = [ComponentProgramJunction.COL_COMPONENT_ID, ComponentProgramJunction.COL_PROGRAM_ID])
data class ComponentProgramJunction(
    @ColumnInfo(name = COL_COMPONENT_ID) val componentId: String,
    @ColumnInfo(name = COL_PROGRAM_ID) val programId: String,
    @ColumnInfo(name = COL_ORDER) val order: Int,
) {
    companion object {
        const val TABLE_NAME = "component_program"
        const val COL_COMPONENT_ID = "component_id"
        const val COL_PROGRAM_ID = "program_id"
        /**
         * Plain order is an SQL keyword, so this underscored name can be used in queries without
         * quoting.
         */
        const val COL_ORDER = "_order"
    }
}
