/*
 * Defines a Room junction table linking landing pages to components, one row per landing–component
 * pair. Each row stores the pair's position, an optional field count and offset, a
 * dedupe-exclusion flag and a background.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * The composite key rejects a duplicate landing–component pair. The named index on component_id
 * serves lookups from the component side, because the key's leading column is landing_id.
 */
@Entity(
    tableName = LandingComponentJunction.TABLE_NAME,
    primaryKeys = [
        LandingComponentJunction.COLUMN_LANDING_ID,
        LandingComponentJunction.COLUMN_COMPONENT_ID
    ],
    indices = [
        Index(
            name = "${LandingComponentJunction.TABLE_NAME}_${LandingComponentJunction.COLUMN_COMPONENT_ID}_index",
            value = [LandingComponentJunction.COLUMN_COMPONENT_ID],
            unique = false
        )]
)
data class LandingComponentJunction(
    @ColumnInfo(name = COLUMN_LANDING_ID, index = true)
    val landingId: String,
    @ColumnInfo(name = COLUMN_COMPONENT_ID, index = true)
    val componentId: String,
    @ColumnInfo(name = COLUMN_FIELD_COUNT)
    val fieldCount: Int? = null,
    @ColumnInfo(name = COLUMN_FIELD_OFFSET)
    val fieldOffset: Int? = null,
    @ColumnInfo(name = COLUMN_ORDER)
    val order: Int,
    @ColumnInfo(name = COLUMN_EXCLUDE_DEDUPE)
    val excludeDedupe: Boolean,
    @ColumnInfo(name = COLUMN_BACKGROUND)
    val background: String?
) {

    companion object {
        const val TABLE_NAME = "landing_component"
        const val COLUMN_LANDING_ID = "landing_id"
        const val COLUMN_COMPONENT_ID = "component_id"
        /**
         * The underscore keeps the column name from clashing with the SQL keyword ORDER.
         */
        const val COLUMN_ORDER = "_order"
        const val COLUMN_EXCLUDE_DEDUPE = "exclude_dedupe"
        const val COLUMN_FIELD_COUNT = "field_count"
        const val COLUMN_FIELD_OFFSET = "field_offset"
        const val COLUMN_BACKGROUND = "background"
    }
}
