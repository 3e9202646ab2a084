/*
 * Declares suspend access to live-event rows selected by a type string, with a fetch limit, plus
 * bulk removal beyond BaseDao.
 */
package com.zennoren.content.db.dao

import com.zennoren.content.db.entity.LiveEventEntity

interface LiveEventDao : BaseDao<LiveEventEntity> {
    suspend fun getLiveEvents(type: String, limit: Int): List<LiveEventEntity>

    suspend fun clearEvents(type: String)

    suspend fun delete(events: List<LiveEventEntity>)
}
