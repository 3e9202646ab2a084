/*
 * Room access to radio schedules, with a Flow that emits the row whose channel matches the id, or
 * null.
 */
package com.zennoren.content.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.zennoren.content.db.entity.RadioScheduleEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RadioScheduleDao : BaseDao<RadioScheduleEntity> {
    @Query("SELECT * FROM schedule WHERE channel = :id")
    fun get(id: String): Flow<RadioScheduleEntity?>
}
