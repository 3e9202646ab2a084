/*
 * Room entity linking components to seasons: each row joins one component and one season under a
 * master id and carries an order value that is not part of the key.
 */
package com.zennoren.content.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The key spans all three ids, so a component–season pair can repeat only under different master
 * ids, and rows with equal order values are allowed. Deleting the parent component or season
 * deletes its rows here.
 */
@Entity(tableName = ComponentSeasonJunction.TABLE_NAME,
    foreignKeys = [
        ForeignKey(entity = ComponentEntity::class, parentColumns = [ComponentEntity.COL_ID], childColumns = [ComponentSeasonJunction.COL_COMPONENT_ID], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = SeasonEntity::class, parentColumns = [SeasonEntity.COL_SEASON_ID], childColumns = [ComponentSeasonJunction.COL_SEASON_ID], onDelete = ForeignKey.CASCADE)],
    primaryKeys = [ComponentSeasonJunction.COL_COMPONENT_ID, ComponentSeasonJunction.COL_SEASON_ID, ComponentSeasonJunction.COL_MASTER_ID]
)
data class ComponentSeasonJunction(
    @ColumnInfo(name = COL_COMPONENT_ID)
    val componentId: String,
    @ColumnInfo(name = COL_SEASON_ID)
    val seasonId: String,
    @ColumnInfo(name = COL_ORDER)
    val order: Int,
    @ColumnInfo(name = COL_MASTER_ID)
    val masterId: String
) {
    companion object {
        const val TABLE_NAME = "component_season"
        const val COL_COMPONENT_ID = "component_id"
        const val COL_SEASON_ID = "season_id"
        /**
         * Unlike a bare order, this name is not the SQL keyword ORDER, so raw queries can use it
         * unquoted.
         */
        const val COL_ORDER = "_order"
        const val COL_MASTER_ID = "master_id"
    }
}
