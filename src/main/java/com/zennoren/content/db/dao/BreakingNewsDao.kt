/*
 * Room DAO for breaking news items. It exposes the items active at a given time as a live stream,
 * prunes items missing from a fresh list, and records a close marker.
 */
package com.zennoren.content.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zennoren.content.db.entity.BreakingNewsEntity
import com.zennoren.content.db.entity.LastCloseEntity
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.Instant

@Dao
interface BreakingNewsDao : BaseDao<BreakingNewsEntity> {

    /**
     * Both bounds are inclusive, and a NULL end_date means the item never expires. The Flow emits
     * again whenever breaking_news changes.
     */
    @Query(value = """
        SELECT *
        FROM breaking_news
        WHERE start_date <= :time
        AND (end_date IS NULL OR end_date >= :time)
    """)
    fun findAvailable(time: Instant): Flow<List<BreakingNewsEntity>>

    /**
     * Removes every stored item whose id is not in ids.
     */
    @Query("DELETE FROM breaking_news WHERE id NOT IN (:ids)")
    suspend fun deleteExcept(ids: List<String>)

    /**
     * REPLACE overwrites any row with the same key, so only the latest close is kept for it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLastClose(lastClose: LastCloseEntity)

}
