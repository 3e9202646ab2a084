/*
 * Declares suspend insert, query, delete and update calls for ShortsEntity on top of BaseDao;
 * deleteAll is the only call that is not suspending.
 */
package com.zennoren.content.db.dao

import com.zennoren.content.db.entity.ShortsEntity

interface ShortsDao : BaseDao<ShortsEntity> {
    suspend fun insert(entity: ShortsEntity)

    suspend fun getAllSwipedShorts(): List<ShortsEntity>?

    fun deleteAll()

    suspend fun delete(vararg entities: ShortsEntity)

    suspend fun update(entities: ShortsEntity): Int
}
